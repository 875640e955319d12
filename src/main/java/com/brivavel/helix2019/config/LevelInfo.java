/*
 * One level's JSON entry from ConfigLoader: skin number, size, layers.
 */
package com.brivavel.helix2019.config;

import java.util.List;

public class LevelInfo {
    public int skin;
    public int size;
    public List<LayerInfo> layers;
}
