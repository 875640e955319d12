package com.brivavel.helix2019.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;

/**
 * A piece's ring: created from a model, coloured, given attached instances and turned.
 */
public interface TextureStyler {
	void setBackground(Color color, Texture texture);

	void setModel(ModelInstance modelInstance);

	void rotate(Vector3 axis, float angle);

	void create(String modelName);
}
