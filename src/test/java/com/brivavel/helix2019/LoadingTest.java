/*
 * Starts HelixGame headless and polls the shared ScreenManager every 50 ms until a GameScreen is
 * current or 30 seconds pass. It then exits the app and asserts on the screen, so a load that
 * stalls fails instead of hanging the run.
 */
package com.brivavel.helix2019;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.brivavel.helix2019.ui.screens.game.GameScreen;
import com.toolkit.core.screen.ScreenManager;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoadingTest {
    @Test
    public void loadingEndsOnTheGameScreen() throws InterruptedException {
        HeadlessApplication app = Headless.start(new HelixGame(), 60);
        long deadline = System.currentTimeMillis() + 30000;
        while (!(ScreenManager.getInstance().getCurrentScreen() instanceof GameScreen) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        app.exit();
        assertTrue(ScreenManager.getInstance().getCurrentScreen() instanceof GameScreen);
    }
}
