/*
 * Shows the menu screen's help when its button is clicked, then calls Assets.click().
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivavel.helix2019.core.Assets;

final class HelpClickListener extends ClickListener {
    private MenuScreen screen;
	HelpClickListener(MenuScreen screen) {this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent p1, float p2, float p3) {
        // Help is shown before Assets.click() runs; the event and click coordinates are not used.
        screen.showHelp();
        Assets.click();
    }
}
