/*
 * Runnable that places a label centred horizontally at 57.5% of the screen height, using the menu
 * screen's header label for the centring width.
 */
package com.brivavel.helix2019.screens.menu;

import com.toolkit.core.config.Dimensions;
import com.toolkit.core.ui.widgets.StyledLabel;

final class LabelPositionTask implements Runnable {
    private MenuScreen screen;
	private StyledLabel label;
	LabelPositionTask(MenuScreen screen, StyledLabel label) {
        this.screen = screen;
		this.label = label;
    }

    @Override
    public final void run() {
        // The offset uses headerLabel's width, not this label's; with Dimensions.width 480 and
        // header width 200, x = 240 - 100 = 140.
        label.setPosition(Dimensions.width / 2.0f - screen.headerLabel.getWidth() / 2.0f, Dimensions.height * 0.575f);
    }
    
}
