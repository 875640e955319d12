/*
 * Builds a LevelSetup for a level number. It loads the level config and its skin, loads the skin's
 * floor texture, then generates the sectors and their pieces with random offsets and rotations.
 * The skin, texture and random source are kept in static fields that getLevel sets and getSector
 * reads, so sector generation only works after getLevel has assigned them. The InputProcessor
 * methods return false, so every input event passes on to the next processor.
 */
package com.brivavel.helix2019.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.brivavel.helix2019.config.LayerInfo;
import com.brivavel.helix2019.config.LevelInfo;
import com.brivavel.helix2019.config.PieceIdInfo;
import com.brivavel.helix2019.config.PieceInfo;
import com.brivavel.helix2019.config.SectorInfo;
import com.brivavel.helix2019.config.SkinInfo;
import com.brivavel.helix2019.model.LevelSetup;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.model.Sector;

import java.util.ArrayList;
import java.util.List;

public class LevelGenerator implements InputProcessor {

    public LevelGenerator(int width, int height) {
        this.width = width;
        this.height = height;
    }
    public LevelGenerator() {

    }

    /**
     * Order matters: randomSource, skinInfo and texture must all be set before getSectors, because
     * getSector and the piece setup read all three.
     */
    public static LevelSetup getLevel(int level) {
        // A fresh generator seeded from the clock on each call, so the same level number gives a
        // different layout each time.
        randomSource = new RandomSource();

        LevelInfo levelInfo = ConfigLoader.loadLevel(level);



        skinInfo = ConfigLoader.loadSkin(levelInfo.skin);

        texture = new Texture(Gdx.files.internal("models/" + skinInfo.floor + ".jpg"), false); // Load texture file
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); // Linear texture filtering
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat); // Repeat pattern on wrap

        sectors = getSectors(levelInfo);
        LevelSetup levelSetup = new LevelSetup();
        levelSetup.configure(level, sectors, skinInfo);

        return levelSetup;
    }

    private static List<Sector> getSectors(LevelInfo levelInfo) {
        // Each lap adds ten sectors; for example, lap 2 on a level of size 50 gives 70 sectors.
        int additionalSectors =  GamePrefs.getLap() * 10;
        // Changes the loaded LevelInfo in place, so the enlarged size is also what the loop below
        // and the last-sector test use.
        levelInfo.size += additionalSectors;

        // Layers split the sectors evenly, e.g. 60 sectors over 3 layers give 20.0, so the layer
        // advances at sectors 20 and 40.
        // 50 over 3 give 16.67, so it advances at 17 and 34.
        float sectionLength = (float) levelInfo.size / levelInfo.layers.size();
        List<Sector> sectors = new ArrayList<>();

        int sectionIndex = 0;

        for (int sectorIndex = 0; sectorIndex < levelInfo.size; sectorIndex++) {

            // Moves to the next layer once the index reaches the next boundary; with sectionLength
            // 16.67, sector 17 meets 17 >= 16.67 and moves to layer 1.
            if (sectorIndex >= (sectionIndex + 1) * sectionLength) {
                sectionIndex++;
            }

            // Only the first and last sectors get the fixed IDs; every other sector draws from its
            // layer.
            Sector sector = getSector(levelInfo.layers.get(sectionIndex), sectorIndex ==0, sectorIndex == (levelInfo.size - 1));

            // position of the sector is given by how many previous sectors
            // each sector has length 1.4
            sector.setOffset(-sectorIndex*1.4f);

            sectors.add(sector);
        }

        return sectors;
    }

    private static Sector getSector(LayerInfo layerInfo, boolean isFirst, boolean isLast) {

        int sectorID = 0;

        // reserve sectors 0 and -1 for first and last sectors
        if (isFirst) {
            sectorID = 0;
        } else if (isLast) {
            sectorID = -1;
        } else {
            // Draws an ID in average to average + range - 1 and takes the absolute value, e.g.
            // average 5 and range 4 give 5 to 8. A range of 0 always gives the average.
            sectorID = Math.abs(layerInfo.average + randomSource.nextSeededBelow(layerInfo.range));

            // make sure sectorID 0 is reserved
            sectorID = sectorID == 0 ? 1 : sectorID;
        }

        // A sector's config lists its pieces; each is built below with its own random position.
        SectorInfo sectorInfo = ConfigLoader.loadSector(sectorID);

        List<Piece> pieces = new ArrayList<>();

        // we need a random rotation for all pieces
        float rotation = randomSource.nextPlainInclusive(12)*30;

        for (PieceIdInfo pieceIdInfo : sectorInfo.pieces) {
            PieceInfo pieceInfo = ConfigLoader.loadPiece(pieceIdInfo.id);
            Piece piece = new Piece();

            piece.setId(pieceIdInfo.id);
            piece.setAngle(pieceInfo.angle);

            // The int cast comes before the doubling, so a range of 1.5 would draw 0 to 2 and
            // yield offsets -1.5 to 0.5; an integer range r gives -r to r.
            float pieceOffset = randomSource.nextSeededInclusive((int) pieceIdInfo.range * 2) - pieceIdInfo.range;
            piece.setPosition(pieceIdInfo.position + pieceOffset);

            piece.setBur(pieceInfo.bur);

            // Pieces with animate at or below zero are static, and their animate and speed values
            // are forced to zero.
            piece.setAnimated(pieceInfo.animate > 0 ? true : false);
            piece.setAnimate(piece.isAnimated() ? pieceInfo.animate : 0);
            piece.setSpeed(piece.isAnimated() ? pieceInfo.speed : 0);
            piece.setWall(pieceInfo.wall);

            // Color.valueOf returns a new Color each time, so setting alpha 0.65 here does not
            // touch other pieces.
            Color color = Color.valueOf(skinInfo.bur);
            color.a = 0.65f;

            // if not solid piece make it of white color
            if (! piece.isSolid()) {
                // Non-solid pieces get plain white and the floor texture, while solid pieces keep
                // the tinted skin colour and no texture.
                color = Color.WHITE;
            }

            piece.setColor(color);
            piece.setTexture(piece.isSolid() ? null : texture);
            piece.setBlot(Color.valueOf(skinInfo.blot));

            pieces.add(piece);
        }

        Sector sector = new Sector(pieces);

        // first and last sectors never gets rotated
        if (!isFirst && !isLast) {
            // The rotation comes from the unseeded generator as 0 to 12 times 30, giving 0 to 360
            // degrees in 30-degree steps. 0 and 360 are the same orientation.
            sector.setRotation(rotation);
        }
        return sector;
    }

    /**
     * Builds one piece the same way the loop in getSector does, with the same static skin, texture
     * and random source.
     */
    private static Piece getPiece(PieceIdInfo pieceIdInfo){
        PieceInfo pieceInfo = ConfigLoader.loadPiece(pieceIdInfo.id);
        Piece piece = new Piece();

        piece.setId(pieceIdInfo.id);
        piece.setAngle(pieceInfo.angle);

        float pieceOffset = randomSource.nextSeededInclusive((int) pieceIdInfo.range * 2) - pieceIdInfo.range;
        piece.setPosition(pieceIdInfo.position + pieceOffset);

        piece.setBur(pieceInfo.bur);
        piece.setAnimated(pieceInfo.animate> 0 ? true : false);
        piece.setAnimate(piece.isAnimated() ? pieceInfo.animate : 0);
        piece.setSpeed(piece.isAnimated() ? pieceInfo.speed : 0);
        piece.setWall(pieceInfo.wall);
        Color color = Color.valueOf(skinInfo.bur);
        color.a = 0.65f;
        piece.setColor(piece.isSolid() ? color : Color.WHITE);
        piece.setTexture(piece.isSolid() ? null : texture);

        piece.setBlot(Color.valueOf(skinInfo.blot));

        return piece;
    }



    /**
     * Static, so every LevelGenerator shares them and each getLevel call overwrites them.
     */
    private static RandomSource randomSource;
    private static List<Sector> sectors;
    private static SkinInfo skinInfo;

    private static Texture texture;



    /**
     * Set only by the two-argument constructor; the no-argument one leaves both at zero.
     */
    public int width;
    public int height;


    /**
     * Returning false marks the key event as not handled.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
