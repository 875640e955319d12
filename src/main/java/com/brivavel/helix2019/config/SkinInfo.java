/*
 * A skin's JSON entry; GameScreen parses blot with Color.valueOf.
 */
package com.brivavel.helix2019.config;

public class SkinInfo {
    public String floor;
    public String bur;
    public String blot;
}
