package com.brivavel.helix2019.core;

import com.badlogic.gdx.Preferences;

/**
 * Static access to the "prefs" store. Every setter calls prefs.a() right after writing its key.
 */
public final class GamePrefs {

    public static GamePrefs instance = new GamePrefs();
    public static int best;
    private static Preferences prefs = com.badlogic.gdx.utils.b.a.a_3.a("prefs");

    public static boolean isSoundOn() {
        // Takes its own handle to "prefs" rather than the static field; sound defaults to on.
        return com.badlogic.gdx.utils.b.a.a_3.a("prefs").b("sound",  true);
    }
    public static void setSound(boolean soundOn) {
        prefs.a("sound", soundOn);
        prefs.a();
    }
    public static void loadBest() {
        best = prefs.b("best", 0);
    }
    public static void saveBest() {
        // Stores BestScoreStore's value, not GamePrefs.best.
        prefs.a("best", BestScoreStore.getBestScore());
        prefs.a();
    }

    public static void setLevel(int level) {
        prefs.a("level", level);
        prefs.a();
    }

    public static Integer getLevel() {
        return prefs.b("level", 0);
    }

    /**
     * The parameter is the lap count. getLap feeds the extra sectors in LevelGenerator.
     */
    public static void setLap(int level) {
        prefs.a("lap", level);
        prefs.a();
    }

    public static Integer getLap() {
        return prefs.b("lap", 0);
    }

    public static void setBall(int skin) {
        prefs.a("ball", skin);
        prefs.a();
    }

    public static int getBall() {
        return prefs.b("ball", 0);
    }



}
