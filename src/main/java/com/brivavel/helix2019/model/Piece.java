/*
 * Mutable record for one ring segment that holds both its layout and its look. The layout is the
 * start angle, span, swing amount and speed; the look is the colour, texture, blot colour and the
 * view once it is registered. GameScreen reads position and angle to decide whether the ball lands
 * on the piece, and uses animate and speed to swing it. PieceListenerAdapter builds the model name
 * from isSolid and the angle, then stores the view back through setView.
 */
package com.brivavel.helix2019.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.brivavel.helix2019.effects.TextureStyler;

/**
 * One ring segment: it spans angle degrees from position about the tower's axis.
 */
public class Piece {
    private int id;
    /**
     * Span in degrees, measured from position; it is also the suffix of the model name, as in
     * piece30 or bur60.
     */
    private int angle;
    private float position;
    /**
     * Returned by isSolid, and chooses the bur model over the plain piece model.
     */
    private boolean bur;
    /**
     * GameScreen.swing turns the view only of pieces that have this flag set.
     */
    private boolean animated;
    /**
     * Swing amplitude in degrees: GameScreen multiplies it by sin(time * speed), so 20 swings the
     * piece between -20 and +20 degrees.
     */
    private float animate;
    /**
     * Angular rate of the swing in radians per second of play; a speed of 2 gives a full swing in
     * about 3.14 seconds.
     */
    private float speed;
    private boolean wall;
    private Color color;
    private Texture texture;
    /**
     * Colour given to the blot model that is laid on this piece each time the ball bounces on it.
     */
    private Color blot;
    /**
     * Null until a PieceListenerAdapter registers a view; GameScreen calls rotate and setModel on
     * it.
     */
    private TextureStyler view;

    public void setId(int id) {
        this.id = id;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setBur(boolean bur) {
        this.bur = bur;
    }

    /** Bur pieces are the solid ones: the ball that meets one ends the game. */
    public boolean isSolid() {
        return bur;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public float getAnimate() {
        return animate;
    }

    public void setAnimate(float animate) {
        this.animate = animate;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setWall(boolean wall) {
        this.wall = wall;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Texture getTexture() {
        return texture;
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    public Color getBlot() {
        return blot;
    }

    public void setBlot(Color blot) {
        this.blot = blot;
    }

    public TextureStyler getView() {
        return view;
    }

    public void setView(TextureStyler view) {
        this.view = view;
    }
}
