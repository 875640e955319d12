/*
 * A piece's JSON entry, fetched by id through ConfigLoader.loadPiece.
 */
package com.brivavel.helix2019.config;

public class PieceInfo {
    public int angle;
    public boolean bur;
    public float animate;
    public float speed;
    public boolean wall;
}
