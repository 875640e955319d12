package com.brivavel.helix2019.presenter;

import com.brivavel.helix2019.effects.TextureStyler;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.presenter.base.Registrar;

/**
 * Dresses one piece's view from the piece and keeps the view with the piece.
 */
public final class PieceListenerAdapter implements Registrar<TextureStyler> {
    private final Piece piece;

    public PieceListenerAdapter(Piece piece) {
        this.piece = piece;
    }

    @Override
    public void register(TextureStyler view) {
        view.create((piece.isSolid() ? "bur" : "piece") + piece.getAngle());
        view.setBackground(piece.getColor(), piece.getTexture());
        piece.setView(view);
    }
}
