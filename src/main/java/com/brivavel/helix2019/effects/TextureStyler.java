package com.brivavel.helix2019.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;

/**
 * Sets background colour and texture, a 3D model, an av scale and label text.
 */
public interface TextureStyler {
	void setBackground(Color color, Texture texture);

	void setModel(ModelInstance modelInstance);

	void setScale(Vector3 p1, float p2);

	void setLabelText(String p1);
}
