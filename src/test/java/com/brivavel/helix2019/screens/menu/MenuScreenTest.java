/*
 * Drives the menu screen through its own touch handlers after a headless start with a current
 * score of 5. The click helper finds a label among the overlay's children by its text and sends
 * touch down then up at its centre. One test checks the header score, the help text and the
 * platform calls behind RESUME and RETURN. The other checks that PLAY disables overlay touch,
 * reaches a GameScreen within 60 frames, and that showing the menu again restores touch with no
 * pending actions.
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Vector2;
import com.brivavel.helix2019.Headless;
import com.brivavel.helix2019.HelixGame;
import com.brivavel.helix2019.Platform;
import com.brivavel.helix2019.core.BestScoreStore;
import com.brivavel.helix2019.ui.screens.game.GameScreen;
import com.toolkit.core.screen.ScreenManager;
import com.toolkit.core.screen.ScreenType;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class MenuScreenTest {
    private MenuScreen menu;

    @Before
    public void showMenu() {
        Headless.startGame();
        // The score is set before the menu is shown because the first test expects the header to
        // read "5".
        BestScoreStore.instance.score = 5;
        ScreenManager.getInstance().showScreen(ScreenType.MENU);
        menu = (MenuScreen) ScreenManager.getInstance().getCurrentScreen();
    }

    /** Touches the label down and up through the stage, at its centre. */
    private void click(String text) {
        for (Actor actor : menu.overlay.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
                // Stage y grows upward while touch y grows downward, so y is flipped against an
                // 800-pixel height. For example, a label centred at stage y 700 is touched at y
                // 100.
                menu.touchDown((int) centre.x, (int) (800 - centre.y), 0, 0);
                menu.touchUp((int) centre.x, (int) (800 - centre.y), 0, 0);
            }
        }
    }

    @Test
    public void helpResumeAndReturn() {
        assertEquals("5", menu.headerLabel.getText().toString());
        Platform platform = mock(Platform.class);
        // The mock replaces the static platform so that the calls made by RESUME and RETURN can be
        // verified.
        HelixGame.platform = platform;
        click("HELP");
        click("RESUME");
        click("RETURN");
        assertTrue(menu.overlay.getChildren().select(actor -> actor instanceof Label
                && ((Label) actor).getText().toString().startsWith("Drag")).iterator().next().isVisible());
        verify(platform).handleResume();
        verify(platform).handleReturn();
    }

    @Test
    public void playLocksTheMenuAndStartsAGame() {
        click("PLAY");
        assertEquals(Touchable.disabled, menu.overlay.getTouchable());
        for (int frame = 0; frame < 60; frame++) {
            ScreenManager.getInstance().render(1 / 60f);
        }
        assertTrue(ScreenManager.getInstance().getCurrentScreen() instanceof GameScreen);
        ScreenManager.getInstance().showScreen(ScreenType.MENU);
        assertSame(Touchable.enabled, menu.overlay.getTouchable());
        assertFalse(menu.overlay.hasActions());
    }
}
