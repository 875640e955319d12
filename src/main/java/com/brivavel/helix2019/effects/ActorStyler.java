package com.brivavel.helix2019.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

/**
 * Colour, title and av-based position setters, plus a timed moveTo.
 */
public interface ActorStyler {
	void setColors(Color p1, Color p2);

	void setTarget(Vector3 more);

    void moveTo(Vector3 vec, float time);

	void setTitle(String p1);

	void setOrigin(Vector3 p1);

	void setPivot(Vector3 position);
}
