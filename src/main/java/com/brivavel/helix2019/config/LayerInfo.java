/*
 * JSON-filled record for one layer of a level: average and range.
 */
package com.brivavel.helix2019.config;

public class LayerInfo {
    public int average;
    public int range;
}
