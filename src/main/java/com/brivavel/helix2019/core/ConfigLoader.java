package com.brivavel.helix2019.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.brivavel.helix2019.config.LevelInfo;
import com.brivavel.helix2019.config.PieceInfo;
import com.brivavel.helix2019.config.SectorInfo;
import com.brivavel.helix2019.config.SkinInfo;

import java.util.HashMap;

/**
 * Reads the config data under data/, keyed by id. Every call reads the file again, so each call
 * returns a fresh object; a missing id returns null.
 */
public final class ConfigLoader {

    public static LevelInfo loadLevel(int level) {
        return load("levels", LevelInfo.class, level);
    }

    public static SkinInfo loadSkin(int skin) {
        return load("skins", SkinInfo.class, skin);
    }

    public static SectorInfo loadSector(int sector) {
        return load("sectors", SectorInfo.class, sector);
    }

    public static PieceInfo loadPiece(int piece) {
        return load("pieces", PieceInfo.class, piece);
    }

    private static <T> T load(String file, Class<T> type, int id) {
        HashMap<String, T> entries = new Json().fromJson(HashMap.class, type, Gdx.files.internal("data/" + file + ".json"));
        return entries.get(String.valueOf(id));
    }
}
