package com.brivavel.helix2019.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

/**
 * Creates the ball and its shadow from a model, then colours, places, turns and scales them.
 */
public interface ActorStyler {
	void setColors(Color bodyColor, Color shadowColor);

	void setPosition(Vector3 position);

    void rotate(Vector3 axis, float angle);

	void create(String modelName);

	void scaleBody(Vector3 scale);

	void scaleShadow(Vector3 scale);
}
