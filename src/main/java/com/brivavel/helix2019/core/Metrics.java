/*
 * Shared singleton holding a horizontal shadow scale, starting at 1.
 */
package com.brivavel.helix2019.core;

public final class Metrics {
    public static Metrics instance = new Metrics();
    public float shadowScaleX = 1f;
}
