/*
 * Shows a black screen with a title label and a progress bar while the asset manager loads, then
 * switches to the game screen. update() eases a displayed progress value toward the manager's real
 * progress, and render() draws the bar from that eased value, so the bar fills smoothly instead of
 * jumping.
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.brivavel.helix2019.HelixGame;
import com.brivavel.helix2019.core.Assets;
import com.toolkit.core.config.Dimensions;
import com.toolkit.core.screen.BaseScreen;
import com.toolkit.core.screen.ScreenManager;
import com.toolkit.core.screen.ScreenType;
import com.toolkit.core.ui.widgets.StyledLabel;

public final class LoadingScreen extends BaseScreen {
	private StyledLabel titleLabel;
    private ShapeRenderer shapeRenderer;
	/**
	 * Displayed loading fraction from 0 to 1; it trails the real progress and is reset to 0 in
	 * show().
	 */
	private float progress;

	public LoadingScreen() {
        shapeRenderer = new ShapeRenderer();
	}

	@Override
    protected final void show() {
        progress = 0.0f;
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected final void update() {
        // Closes 10% of the remaining gap each frame, e.g. 0.5 toward 1.0 gives 0.55, so it never
        // lands exactly on the target; the 0.001 tolerance below lets the switch happen.
        progress = MathUtils.lerp(progress, Assets.instance.assetManager.getProgress(), 0.1f);

        // switch to the game once loading has finished and the bar has caught up
        if (Assets.instance.assetManager.update() &&
			progress >= Assets.instance.assetManager.getProgress() - 0.001f && Assets.instance.ready) {
            ScreenManager.getInstance().showScreen(ScreenType.GAME);
        }

		// Runs on every frame and calls setActive(false) only when a platform is set.
		if (HelixGame.platform != null) HelixGame.platform.setActive(false);
	}

	@Override
	public void buildUi() {
		Table table = new Table();
		table.pad(0.0f);
		table.setFillParent(true);
		table.setSize(Dimensions.width, Dimensions.height);


		titleLabel = new StyledLabel("Bluefield Studio...", skin, "RobotoMedium103", "WHITE");
		titleLabel.setAlignment(Align.center);
		titleLabel.setSize(Dimensions.width, titleLabel.getHeight());
		titleLabel.setFontScale(Dimensions.scale * 0.5f);
		table.add(titleLabel).expand().bottom().padBottom(Dimensions.height * 0.5f);
		titleLabel.setColor(Color.WHITE);
        
        addActor(table);
	}
	
	@Override
	public void render(float p1) {
		// The stage is drawn first so the bar is painted on top of it.
		super.render(p1);

		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.LIGHT_GRAY);
		// Full-width grey track at 15% of the height; its thickness scales with width, e.g. 15 at
		// width 480.
		shapeRenderer.rect(0, Dimensions.height * 0.15f, Dimensions.width, 15 * Dimensions.width / 480);
		shapeRenderer.setColor(Color.ORANGE);
		// Orange fill over the track, as wide as the eased progress times the screen width.
		shapeRenderer.rect(0, Dimensions.height * 0.15f, Dimensions.width * progress,  15 * Dimensions.width / 480);
		shapeRenderer.end();
	}
	
}
