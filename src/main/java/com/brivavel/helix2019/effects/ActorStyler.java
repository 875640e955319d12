package com.brivavel.helix2019.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.av;

/**
 * Colour, title and av-based position setters, plus a timed moveTo.
 */
public interface ActorStyler {
	void setColors(Color p1, Color p2);

	void setTarget(av more);

    void moveTo(av vec, float time);

	void setTitle(String p1);

	void setOrigin(av p1);

	void setPivot(av position);
}
