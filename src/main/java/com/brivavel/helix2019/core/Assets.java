package com.brivavel.helix2019.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The one asset catalogue: models, floor textures and the click sound, and the screens' skin.
 */
public final class Assets {
    public static Assets instance = new Assets();

    private static final String[] MODELS = {"ball0", "shadow", "blot", "pole", "piece30", "piece60", "piece90", "bur30", "bur60"};
    private static final String[] FLOORS = {"floor0", "floor1"};
    private static final String CLICK = "sounds/click.wav";

    public final AssetManager assetManager = new AssetManager();
    public boolean ready;
    public Skin skin;

    /** Queues every asset and builds the skin; the built-in font stands in for Roboto. */
    public void load() {
        for (String model : MODELS) {
            assetManager.load("models/" + model + ".obj", Model.class);
        }
        for (String floor : FLOORS) {
            assetManager.load("models/" + floor + ".jpg", Texture.class);
        }
        assetManager.load(CLICK, Sound.class);
        skin = new Skin();
        skin.add("RobotoMedium103", new BitmapFont());
        skin.add("WHITE", Color.WHITE);
        ready = true;
    }

    public Model getBallModel(String name) {
        return getModel(name);
    }

    public Model getShadowModel() {
        return getModel("shadow");
    }

    public Model getPieceModel(String name) {
        return getModel(name);
    }

    public Model getModel(String name) {
        return assetManager.get("models/" + name + ".obj", Model.class);
    }

    /** The menu's shared click: plays the click sound while sound is on. */
    public static void click() {
        if (GamePrefs.isSoundOn()) {
            instance.assetManager.get(CLICK, Sound.class).play();
        }
    }
}
