/*
 * Keeps a current score that starts at zero and a static best score copied from GamePrefs when the
 * instance is built.
 */
package com.brivavel.helix2019.core;

public final class BestScoreStore {

    public static BestScoreStore instance = new BestScoreStore();
    public static int bestScore;
    public int score;

    public BestScoreStore() {
        GamePrefs.loadBest();

        score = 0;
        bestScore = GamePrefs.best;

    }

    public static int getBestScore(){
        return bestScore;
    }

}
