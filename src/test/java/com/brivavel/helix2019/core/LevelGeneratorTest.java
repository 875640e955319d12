/*
 * Builds levels through LevelGenerator from the shipped config data and checks their shape against
 * ConfigLoader. The first test checks one sector per level entry, and unrotated first and last
 * sectors sized from sectors 0 and -1. It also checks piece counts and animation by layer, an
 * offset step of 1.4 per sector, and colour and texture chosen by whether a piece is solid. The
 * second test checks that a lap adds ten sectors and that building the same level twice adds them
 * only once.
 */
package com.brivavel.helix2019.core;

import com.badlogic.gdx.graphics.Color;
import com.brivavel.helix2019.Headless;
import com.brivavel.helix2019.config.SkinInfo;
import com.brivavel.helix2019.model.LevelSetup;
import com.brivavel.helix2019.model.Piece;
import com.brivavel.helix2019.model.Sector;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LevelGeneratorTest {
    @Test
    public void buildsLevelZeroFromTheShippedData() {
        Headless.startGame();
        LevelSetup level = LevelGenerator.getLevel(0);
        List<Sector> sectors = level.getSectors();
        assertEquals(ConfigLoader.loadLevel(0).size, sectors.size());

        Sector first = sectors.get(0);
        Sector last = sectors.get(sectors.size() - 1);
        assertEquals(0f, first.getRotation(), 0f);
        assertEquals(0f, last.getRotation(), 0f);
        assertEquals(ConfigLoader.loadSector(0).pieces.size(), first.getPieces().size());
        assertEquals(ConfigLoader.loadSector(-1).pieces.size(), last.getPieces().size());

        // Level 0's three layers draw only sector 1 (three pieces), 2 (four) and 3 (four, one of
        // them animated); 10 sectors over 3 layers move on at sectors 4 and 7.
        for (int i = 1; i < sectors.size() - 1; i++) {
            List<Piece> pieces = sectors.get(i).getPieces();
            assertEquals(i < 4 ? 3 : 4, pieces.size());
            assertEquals(i >= 7, pieces.stream().anyMatch(Piece::isAnimated));
        }

        SkinInfo skin = level.getSkinInfo();
        // Solid pieces are expected in the skin's bur colour with alpha 0.65. The expected colour
        // is parsed and given that alpha before any comparison.
        Color bur = Color.valueOf(skin.bur);
        bur.a = 0.65f;
        boolean solidSeen = false;
        for (int i = 0; i < sectors.size(); i++) {
            // Offsets fall by 1.4 per sector, so sector 3 is expected at -4.2, within 1e-4.
            assertEquals(-1.4f * i, sectors.get(i).getOffset(), 1e-4f);
            for (Piece piece : sectors.get(i).getPieces()) {
                solidSeen |= piece.isSolid();
                assertEquals(piece.isSolid() ? bur : Color.WHITE, piece.getColor());
                if (piece.isSolid()) assertNull(piece.getTexture());
                else assertNotNull(piece.getTexture());
            }
        }
        assertTrue(solidSeen);
    }

    @Test
    public void eachLapAddsTenSectorsOnce() {
        Headless.startGame();
        GamePrefs.setLap(1);
        // With lap 1, level 0 has its config size plus 10 sectors. The second build must give the
        // same count, so the extra ten do not accumulate across calls.
        int size = ConfigLoader.loadLevel(0).size + 10;
        assertEquals(size, LevelGenerator.getLevel(0).getSectors().size());
        assertEquals(size, LevelGenerator.getLevel(0).getSectors().size());
    }
}
