/*
 * A sector's reference to one piece: id, position and range.
 */
package com.brivavel.helix2019.config;

public class PieceIdInfo {
    public int id;
    public float position;
    public float range;
}
