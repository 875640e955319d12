/*
 * Holds a group of RingViews built from a list of pieces and moves, rotates, places and fades them
 * together. setNodes must run first, because the other methods walk the ring list it creates. An
 * optional main instance follows the first point in setPositions.
 */
package com.brivavel.helix2019.view;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.presenter.PieceListenerAdapter;
import com.brivavel.helix2019.presenter.base.Registrar;
import com.brivavel.helix2019.effects.PathAnimator;
import com.brivavel.helix2019.view.render.scene.SceneHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PieceGroupView extends SelfRegisteringBase<PathAnimator> implements PathAnimator {
    private ModelInstance mainInstance;
    private List<RingView> pieces;

    public PieceGroupView(Registrar<PathAnimator> systemRegistrar) {
        super(systemRegistrar);
    }

    public final void setMainInstance(ModelInstance mainInstance) {
        this.mainInstance = mainInstance;
    }

    @Override
    public final void setNodes(List<Piece> pieceData) {
        pieces = new ArrayList<>();
        Iterator<Piece> iterator = pieceData.iterator();

        while(iterator.hasNext()) {
            Piece piece = iterator.next();
            // Each ring gets a new adapter wrapping its piece, and the ring registers itself with
            // that adapter when it is built.
            RingView ring = new RingView(new PieceListenerAdapter(piece));
            pieces.add(ring);
        }

    }

    @Override
    public final void setPositions(Vector3... points) {
        Iterator<RingView> iterator = pieces.iterator();
        int lastIndex = 0;

        while(iterator.hasNext()) {
            RingView ring = iterator.next();
            // Points go to rings by index, and the last point is reused once they run out; with 4
            // rings and 2 points the indexes are 0, 1, 1, 1. At least one point is required.
            Vector3 point = points[lastIndex];
            ring.instance.transform.setTranslation(point);
            lastIndex = points.length > lastIndex + 1 ? lastIndex + 1 : lastIndex;
        }

        if (mainInstance != null) {
            // The main instance, if one was set, always goes to the first point.
            mainInstance.transform.setTranslation(points[0]);
        }

    }

    @Override
    public final void rotate(float[] weights, Vector3...
            points) {
        Iterator<RingView> iterator = pieces.iterator();
        int lastIndex = 0;

        while(iterator.hasNext()) {
            RingView ring = iterator.next();
            // The weight uses the same clamped index as the point, so weights needs at least as
            // many entries as the points that are used.
            ring.rotate(points[lastIndex], weights[lastIndex]);
            lastIndex = points.length > lastIndex + 1 ? lastIndex + 1 : lastIndex;
        }

    }

    @Override
    public final void addToScene(Vector3 point, float... weights) {
        Iterator<RingView> iterator = pieces.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            RingView ring = iterator.next();
            // Unlike the methods above, weights is read once per ring with no clamping, so it
            // needs one entry per ring. Every ring goes to the same point, turned about Y by its
            // own weight.
            float weight = weights[index];
            ring.instance.transform.setTranslation(point);
            ring.instance.transform.rotate(Vector3.Y, weight);
            SceneHelper.instance.addInstance(ring.instance);
            ++index;
        }

    }

    @Override
    public final void setOpacity(float fraction) {
        Iterator<RingView> iterator = pieces.iterator();

        while(iterator.hasNext()) {
            RingView ringView = iterator.next();
            // Each ring fades its own instances and leaves the scene once its fraction drops below
            // 0.1.
            ringView.setOpacity(fraction);
        }

    }
}
