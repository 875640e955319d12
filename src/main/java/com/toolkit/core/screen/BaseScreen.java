/*
 * Base for the game's screens. Each frame, render clears colour and depth to the background
 * colour, then runs update, act and draw in that order, so anything that update draws sits under
 * the stage's actors. Subclasses fill in the empty buildUi, show and update hooks.
 */
package com.toolkit.core.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.brivavel.helix2019.core.Assets;

/**
 * A scene2d stage that ScreenManager builds once and shows again and again.
 */
public abstract class BaseScreen extends Stage {
    /**
     * Taken when the screen is constructed, so Assets.load must already have built the skin.
     */
    protected Skin skin = Assets.instance.skin;
    private Color backgroundColor = Color.BLACK;

    protected void show() {
    }

    protected void update() {
    }

    public void buildUi() {
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void render(float delta) {
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        update();
        act(delta);
        draw();
    }
}
