/*
 * Plays the game screen frame by frame after a headless start. It turns the tower with a synthetic
 * drag and renders the shared ScreenManager in 1/60 s steps. Tests reshape the level in place, by
 * clearing pieces or marking them bur, or spy on a piece's TextureStyler to catch blots. They then
 * check the score, the stored best and which screen is current. The last two tests fall straight
 * to the final ring to check how the level and lap advance.
 */
package com.brivavel.helix2019.ui.screens.game;

import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.Headless;
import com.brivavel.helix2019.core.BestScoreStore;
import com.brivavel.helix2019.core.GamePrefs;
import com.brivavel.helix2019.effects.TextureStyler;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.model.Sector;
import com.brivavel.helix2019.screens.menu.MenuScreen;
import com.toolkit.core.screen.ScreenManager;
import com.toolkit.core.screen.ScreenType;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

public class GameScreenTest {
    private GameScreen game;

    @Before
    public void startGame() {
        Headless.startGame();
        game = newGame();
    }

    private static GameScreen newGame() {
        ScreenManager.getInstance().showScreen(ScreenType.GAME);
        return (GameScreen) ScreenManager.getInstance().getCurrentScreen();
    }

    /** Turns the tower by that many degrees with a drag. */
    private void turn(float degrees) {
        game.touchDown(1000, 0, 0, 0);
        // The drag length in pixels is degrees divided by DEGREES_PER_PIXEL, cast to int, so the
        // turn is cut toward zero to whole pixels.
        game.touchDragged(1000 + (int) (degrees / GameScreen.DEGREES_PER_PIXEL), 0, 0);
    }

    /** Plays frames for up to that many seconds, until done. */
    private static void play(float seconds, BooleanSupplier done) {
        // Frames stop as soon as done returns true. A 3-second limit allows at most 180 frames.
        for (int frame = 0; frame < seconds * 60 && !done.getAsBoolean(); frame++) {
            ScreenManager.getInstance().render(1 / 60f);
        }
    }

    private static boolean menuShows() {
        return ScreenManager.getInstance().getCurrentScreen() instanceof MenuScreen;
    }

    private List<Sector> sectors() {
        return game.levelSetup.getSectors();
    }

    @Test
    public void bouncesOnAPlainPieceAndLeavesABlot() {
        // The first ring spans 0..270 degrees: at -45 the ball meets its first piece.
        Piece piece = sectors().get(0).getPieces().get(0);
        TextureStyler view = spy(piece.getView());
        piece.setView(view);
        turn(-45);
        play(3, () -> false);
        verify(view, atLeastOnce()).setModel(any());
        assertEquals(0, BestScoreStore.instance.score);
        assertSame(game, ScreenManager.getInstance().getCurrentScreen());
    }

    @Test
    public void aBounceOnALowerRingLeavesTheZeroVectorAlone() {
        sectors().get(0).getPieces().clear();
        Sector second = sectors().get(1);
        Piece piece = second.getPieces().get(0);
        TextureStyler view = spy(piece.getView());
        piece.setView(view);
        // The first ring was emptied so the ball reaches this one. The negated sum of piece
        // position, ring rotation and half the piece angle brings the piece's middle under the
        // ball.
        turn(-(piece.getPosition() + second.getRotation() + piece.getAngle() / 2));
        play(3, () -> false);
        verify(view, atLeastOnce()).setModel(any());
        // Vector3.Zero is a shared static. It must still be zero after the bounce, so bounce
        // handling must not change it in place.
        assertTrue(Vector3.Zero.isZero());
    }

    @Test
    public void dropsThroughAGapScoringAndSavingTheBest() {
        turn(45);
        // Turning by +45 leaves the ball over no piece of the first ring. Play stops at the first
        // point scored.
        play(2, () -> BestScoreStore.instance.score > 0);
        assertEquals(1, BestScoreStore.instance.score);
        assertEquals(1, BestScoreStore.getBestScore());
        // Reloading through GamePrefs must also give 1, so the best was written to storage and not
        // only kept in memory.
        GamePrefs.loadBest();
        assertEquals(1, GamePrefs.best);
    }

    @Test
    public void aBurPieceEndsTheGameAndTheNextStartsFromZero() {
        BestScoreStore.instance.score = 3;
        for (Piece piece : sectors().get(0).getPieces()) {
            piece.setBur(true);
        }
        play(2, GameScreenTest::menuShows);
        assertTrue(menuShows());
        // The score stays at 3 after the game ends. Only a new game screen resets it to zero.
        assertEquals(3, BestScoreStore.instance.score);
        newGame();
        assertEquals(0, BestScoreStore.instance.score);
    }

    private void fallToTheLastRing() {
        // Every ring but the last is emptied, so the ball falls to it and scores one per emptied
        // ring.
        for (Sector sector : sectors().subList(0, sectors().size() - 1)) {
            sector.getPieces().clear();
        }
        play(5, GameScreenTest::menuShows);
        assertTrue(menuShows());
        assertEquals(sectors().size() - 1, BestScoreStore.instance.score);
    }

    @Test
    public void theLastRingMovesTheLevelOn() {
        fallToTheLastRing();
        assertEquals(1, (int) GamePrefs.getLevel());
        assertEquals(0, (int) GamePrefs.getLap());
    }

    @Test
    public void pastTheLastLevelTheLapMovesOn() {
        // Starting at level 2, reaching the last ring wraps the level to 0 and raises the lap to
        // 1.
        GamePrefs.setLevel(2);
        game = newGame();
        fallToTheLastRing();
        assertEquals(0, (int) GamePrefs.getLevel());
        assertEquals(1, (int) GamePrefs.getLap());
    }
}
