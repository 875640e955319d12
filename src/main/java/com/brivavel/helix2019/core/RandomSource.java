/*
 * Wraps two java.util.Random generators. The nextSeeded methods use one seeded from the clock, and
 * the nextPlain and nextFloat methods use one with no explicit seed. Each method is synchronized
 * on the instance.
 */
package com.brivavel.helix2019.core;

import java.util.Random;

public final class RandomSource {
    private Random seededRandom;
    private Random plainRandom;

    public RandomSource() {
        this(System.currentTimeMillis());
    }

    private RandomSource(long seed) {
        this.seededRandom = new Random(seed);
        this.plainRandom = new Random();
    }

    /**
     * Returns 0 to the bound inclusive; Random.nextInt throws for any bound below zero.
     */
    public synchronized final int nextSeededInclusive(int upperBoundInclusive) {
        return this.seededRandom.nextInt(upperBoundInclusive + 1);
    }

    public synchronized final int nextSeededBelow(int upperBoundExclusive) {
        // A bound of zero returns 0 instead of letting nextInt throw.
        return upperBoundExclusive == 0 ? 0 : this.seededRandom.nextInt(upperBoundExclusive);
    }

    public synchronized final int nextPlainInclusive(int upperBoundInclusive) {
        return this.plainRandom.nextInt(upperBoundInclusive + 1);
    }

    public synchronized final float nextFloat() {
        return this.plainRandom.nextFloat();
    }

}
