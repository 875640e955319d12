package com.brivavel.helix2019.effects;

import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.model.Piece;

import java.util.List;

/**
 * The rings of one sector, placed, turned and faded together.
 */
public interface PathAnimator {
	void setOpacity(float opacity);
	
	void addToScene(Vector3 position, float... angles);

	void setNodes(List<Piece> nodes);

	void rotate(float[] angles, Vector3... axes);

    void setPositions(Vector3... positions);
}
