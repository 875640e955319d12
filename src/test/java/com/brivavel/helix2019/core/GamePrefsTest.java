/*
 * Checks, after a headless start, that GamePrefs reports sound on by default and turns it off on
 * request. It also checks that GamePrefs reads back the level, lap and ball it was given, and that
 * a best score saved by saveBest comes back in a newly constructed BestScoreStore.
 */
package com.brivavel.helix2019.core;

import com.brivavel.helix2019.Headless;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GamePrefsTest {
    @Test
    public void keepsSettingsAndTheBestScore() {
        Headless.startGame();
        assertTrue(GamePrefs.isSoundOn());
        GamePrefs.setSound(false);
        assertFalse(GamePrefs.isSoundOn());

        GamePrefs.setLevel(2);
        GamePrefs.setLap(3);
        GamePrefs.setBall(1);
        assertEquals(2, (int) GamePrefs.getLevel());
        assertEquals(3, (int) GamePrefs.getLap());
        assertEquals(1, GamePrefs.getBall());

        // The static field is set to 7, saved, and then cleared to 0. Only a constructor that
        // reloads the stored best can make the later assert see 7 again.
        BestScoreStore.bestScore = 7;
        GamePrefs.saveBest();
        BestScoreStore.bestScore = 0;
        new BestScoreStore();
        assertEquals(7, BestScoreStore.getBestScore());
    }
}
