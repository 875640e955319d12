/*
 * Reads and writes the libGDX preferences store named "prefs" through static methods for sound,
 * level, lap, ball skin and best score. The best score has its own path. loadBest copies the
 * stored value into the static best field. saveBest writes BestScoreStore's static best score
 * instead.
 */
package com.brivavel.helix2019.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Static access to the "prefs" store. Every setter calls prefs.flush() right after writing its key.
 */
public final class GamePrefs {

    public static GamePrefs instance = new GamePrefs();
    public static int best;
    /**
     * Built during class initialisation, so Gdx.app must already be set when GamePrefs is first
     * used.
     */
    private static Preferences prefs = Gdx.app.getPreferences("prefs");

    public static boolean isSoundOn() {
        // Sound counts as on until a "sound" key has been stored.
        return Gdx.app.getPreferences("prefs").getBoolean("sound",  true);
    }
    public static void setSound(boolean soundOn) {
        prefs.putBoolean("sound", soundOn);
        prefs.flush();
    }
    public static void loadBest() {
        best = prefs.getInteger("best", 0);
    }
    public static void saveBest() {
        // Saves BestScoreStore's static bestScore, not this class's best field, so that value must
        // be updated before this call.
        prefs.putInteger("best", BestScoreStore.getBestScore());
        prefs.flush();
    }

    public static void setLevel(int level) {
        prefs.putInteger("level", level);
        prefs.flush();
    }

    public static Integer getLevel() {
        return prefs.getInteger("level", 0);
    }

    public static void setLap(int level) {
        prefs.putInteger("lap", level);
        prefs.flush();
    }

    public static Integer getLap() {
        return prefs.getInteger("lap", 0);
    }

    public static void setBall(int skin) {
        prefs.putInteger("ball", skin);
        prefs.flush();
    }

    public static int getBall() {
        return prefs.getInteger("ball", 0);
    }



}
