/*
 * Singleton that creates each screen type lazily through its no-argument constructor, calls
 * buildUi once and caches the instance. Every showScreen makes that screen current, hands it the
 * input and calls its show again. render and resize reach only the current screen and do nothing
 * before the first showScreen.
 */
package com.toolkit.core.screen;

import com.badlogic.gdx.Gdx;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps one instance of each screen and renders the current one.
 */
public final class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();
    private final Map<ScreenType, BaseScreen> screens = new EnumMap<>(ScreenType.class);
    private BaseScreen currentScreen;

    public static ScreenManager getInstance() {
        return instance;
    }

    public void showScreen(ScreenType type) {
        BaseScreen screen = screens.get(type);
        if (screen == null) {
            try {
                screen = type.screenClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Any reflection failure, such as a missing public no-argument constructor,
                // becomes an unchecked exception.
                throw new IllegalStateException(e);
            }
            screen.buildUi();
            screens.put(type, screen);
        }
        currentScreen = screen;
        Gdx.input.setInputProcessor(screen);
        screen.show();
    }

    public BaseScreen getCurrentScreen() {
        return currentScreen;
    }

    public void render(float delta) {
        if (currentScreen != null) currentScreen.render(delta);
    }

    public void resize(int width, int height) {
        if (currentScreen != null) currentScreen.getViewport().update(width, height, true);
    }
}
