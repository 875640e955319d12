/*
 * Finds the ScreenType whose class matches and queues a delayed action on the current screen that
 * shows it. The delay runs in that screen's act, so it elapses only while that screen is rendered.
 * A class with no matching type does nothing.
 */
package com.toolkit.core.ui.navigation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.toolkit.core.screen.ScreenManager;
import com.toolkit.core.screen.ScreenType;

/**
 * Shows a screen after a transition, timed by the current screen's own frames.
 */
public final class ScreenSwitcher {
    private static final ScreenSwitcher instance = new ScreenSwitcher();

    public static ScreenSwitcher getInstance() {
        return instance;
    }

    public void switchTo(Class<?> screenClass, float transition) {
        for (ScreenType type : ScreenType.values()) {
            if (type.screenClass == screenClass) {
                ScreenManager.getInstance().getCurrentScreen().addAction(Actions.delay(transition,
                        Actions.run(() -> ScreenManager.getInstance().showScreen(type))));
            }
        }
    }
}
