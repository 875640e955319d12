/*
 * Builds its labels once inside an overlay group the size of the window, then refreshes the score
 * and best on every show. buildUi must run before show, because show uses the overlay and the
 * labels; ScreenManager keeps this order on first display. Buttons are plain labels with click
 * listeners, centred at fractions of the window height from the bottom. show also undoes the fade
 * that hideMenu starts and unlocks the overlay, so the screen can be shown again after leaving it.
 */
package com.brivavel.helix2019.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.brivavel.helix2019.core.BestScoreStore;
import com.toolkit.core.config.Dimensions;
import com.toolkit.core.screen.BaseScreen;
import com.toolkit.core.ui.widgets.Overlay;
import com.toolkit.core.ui.widgets.StyledLabel;

/**
 * Shows the run's score and the best, and the PLAY, HELP, RESUME and RETURN buttons.
 */
public final class MenuScreen extends BaseScreen {
    /**
     * Seconds that hideMenu's fade-out of the overlay takes.
     */
    float transition = 0.5f;
    Overlay overlay;
    StyledLabel headerLabel;
    private StyledLabel bestLabel;
    private StyledLabel helpLabel;

    @Override
    public void buildUi() {
        overlay = new Overlay();
        overlay.setSize(Dimensions.width, Dimensions.height);
        headerLabel = label("0", 4f);
        bestLabel = label("", 1.5f);
        addButton("PLAY", new PlayClickListener(this), 0.42f);
        addButton("HELP", new HelpClickListener(this), 0.34f);
        addButton("RESUME", new ResumeClickListener(this), 0.26f);
        addButton("RETURN", new ReturnClickListener(this), 0.18f);
        // Hidden again by every show and revealed only by showHelp.
        helpLabel = label("Drag to turn the tower.\nDrop through the gaps,\nkeep off the coloured pieces\nand reach the last ring.", 1f);
        centre(helpLabel, 0.75f);
        addActor(overlay);
    }

    @Override
    protected void show() {
        setBackgroundColor(new Color(0.15f, 0.2f, 0.3f, 1f));
        // Drops any unfinished fade and restores full alpha, so a menu that faded out earlier
        // reappears fully visible.
        overlay.clearActions();
        overlay.getColor().a = 1f;
        overlay.setLocked(false);
        helpLabel.setVisible(false);
        headerLabel.setText(String.valueOf(BestScoreStore.instance.score));
        headerLabel.pack();
        centre(headerLabel, 0.62f);
        bestLabel.setText("BEST " + BestScoreStore.getBestScore());
        bestLabel.pack();
        // The best label is positioned by a task posted to run before the next frame, after its
        // new width has been packed.
        Gdx.app.postRunnable(new LabelPositionTask(this, bestLabel));
    }

    void showHelp() {
        helpLabel.setVisible(true);
    }

    void hideMenu() {
        overlay.addAction(Actions.fadeOut(transition));
    }

    private StyledLabel label(String text, float fontScale) {
        StyledLabel label = new StyledLabel(text, skin, "RobotoMedium103", "WHITE");
        // Fonts grow with the window: a button's fontScale of 2 at scale 1.5 becomes 3.
        label.setFontScale(Dimensions.scale * fontScale);
        label.pack();
        overlay.addActor(label);
        return label;
    }

    private void addButton(String text, ClickListener listener, float y) {
        StyledLabel button = label(text, 2f);
        centre(button, y);
        button.addListener(listener);
    }

    /** Centres the label across the screen, at that fraction of the screen's height. */
    private static void centre(StyledLabel label, float y) {
        // Example: a 100-pixel-wide label on a 480 by 800 window at y 0.42 lands at x 190, y 336.
        label.setPosition(Dimensions.width / 2f - label.getWidth() / 2f, Dimensions.height * y);
    }
}
