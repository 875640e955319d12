/*
 * Startup and frame loop for the game: create() records the window size and its scale against a
 * 480-pixel base width, queues the assets and opens the loading screen. After that, each frame and
 * each resize goes to the current screen.
 */
package com.brivavel.helix2019;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.brivavel.helix2019.core.Assets;
import com.toolkit.core.config.Dimensions;
import com.toolkit.core.screen.ScreenManager;
import com.toolkit.core.screen.ScreenType;

public class HelixGame extends ApplicationAdapter {
    /**
     * Static hook set by the launcher before the application is constructed.
     */
    public static Platform platform;

    @Override
    public void create() {
        Dimensions.width = Gdx.graphics.getWidth();
        Dimensions.height = Gdx.graphics.getHeight();
        // A 720-pixel-wide window gives scale 1.5, which every menu label multiplies into its font
        // size.
        Dimensions.scale = Dimensions.width / 480f;
        Assets.instance.load();
        ScreenManager.getInstance().showScreen(ScreenType.LOADING);
    }

    @Override
    public void render() {
        ScreenManager.getInstance().render(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
        ScreenManager.getInstance().resize(width, height);
    }
}
