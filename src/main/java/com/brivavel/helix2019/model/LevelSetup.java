/*
 * Holds what one generated level is made of: its number, its sectors and the skin. configure
 * replaces all three together, and getSectors hands back the stored list itself, so changes made
 * through it reach the setup.
 */
package com.brivavel.helix2019.model;

import com.brivavel.helix2019.config.SkinInfo;

import java.util.List;

public class LevelSetup {
    private int level;
    private List<Sector> sectors;
    private SkinInfo skinInfo;

    public void configure(int level, List<Sector> sectors, SkinInfo skinInfo) {
        this.level = level;
        this.sectors = sectors;
        this.skinInfo = skinInfo;
    }

    public int getLevel() {
        return level;
    }

    public List<Sector> getSectors() {
        return sectors;
    }

    public SkinInfo getSkinInfo() {
        return skinInfo;
    }
}
