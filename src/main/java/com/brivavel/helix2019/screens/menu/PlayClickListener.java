/*
 * Starts the game on click: calls Assets.click(), switches to GameScreen using the menu screen's
 * transition, hides the menu and locks the overlay.
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivavel.helix2019.core.Assets;
import com.brivavel.helix2019.ui.screens.game.GameScreen;
import com.toolkit.core.ui.navigation.ScreenSwitcher;

final class PlayClickListener extends ClickListener {
    private MenuScreen screen;
	PlayClickListener(MenuScreen screen) {this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent p1, float p2, float p3) {
        Assets.click();
        ScreenSwitcher.getInstance().switchTo(GameScreen.class, screen.transition);
        screen.hideMenu();
        // Locking the overlay is the last step, after the switch has begun and the menu is hidden.
        screen.overlay.setLocked(true);
    }
}
