package com.brivavel.helix2019.effects;

import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.model.Piece;

import java.util.List;

/**
 * A path built from av points, optional weights or a Piece list.
 */
public interface PathAnimator {
	void setTime(float p1);
	
	void addWeighted(Vector3 point, float... weights);

	void setNodes(List<Piece> nodes);

	void setWeightedPoints(float[] weights, Vector3... points);

    void addPoints(Vector3... points);
}
