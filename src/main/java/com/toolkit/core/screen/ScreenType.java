/*
 * Maps each screen id to its class; ScreenManager instantiates that class reflectively, and
 * ScreenSwitcher finds the id by comparing classes.
 */
package com.toolkit.core.screen;

import com.brivavel.helix2019.screens.menu.LoadingScreen;
import com.brivavel.helix2019.screens.menu.MenuScreen;
import com.brivavel.helix2019.ui.screens.game.GameScreen;

public enum ScreenType {
    LOADING(LoadingScreen.class),
    MENU(MenuScreen.class),
    GAME(GameScreen.class);

    public final Class<? extends BaseScreen> screenClass;

    ScreenType(Class<? extends BaseScreen> screenClass) {
        this.screenClass = screenClass;
    }
}
