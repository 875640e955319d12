package com.brivavel.helix2019.effects;

import com.badlogic.gdx.math.av;
import com.brivavel.helix2019.model.Piece;

import java.util.List;

/**
 * A path built from av points, optional weights or a Piece list.
 */
public interface PathAnimator {
	void setTime(float p1);
	
	void addWeighted(av point, float... weights);

	void setNodes(List<Piece> nodes);

	void setWeightedPoints(float[] weights, av... points);

    void addPoints(av... points);
}
