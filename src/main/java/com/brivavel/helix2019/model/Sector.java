/*
 * One ring of the tower. It keeps its list of pieces by reference, along with its height on the
 * axis (offset) and a rotation in degrees that GameScreen adds to every piece's position.
 */
package com.brivavel.helix2019.model;

import java.util.List;

public class Sector {
    private final List<Piece> pieces;
    private float offset;
    private float rotation;

    public Sector(List<Piece> pieces) {
        this.pieces = pieces;
    }

    public List<Piece> getPieces() {
        return pieces;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
