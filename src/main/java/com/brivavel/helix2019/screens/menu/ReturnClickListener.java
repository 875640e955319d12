/*
 * Forwards a click to the platform's return handler after calling Assets.click(); the MenuScreen
 * passed to the constructor is not kept.
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.HelixGame;

final class ReturnClickListener extends ClickListener {
    ReturnClickListener(MenuScreen screen) {
    }

    @Override
    public final void clicked(InputEvent p1, float p2, float p3) {
        Assets.click();
        // With no platform set, a click only runs Assets.click().
        if (HelixGame.platform != null) {
            HelixGame.platform.handleReturn();
        }
    }
}
