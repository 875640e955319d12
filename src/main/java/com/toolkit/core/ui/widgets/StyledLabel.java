/*
 * A label whose style is a font and a colour looked up by name in the skin.
 */
package com.toolkit.core.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class StyledLabel extends Label {
    public StyledLabel(CharSequence text, Skin skin, String fontName, String colorName) {
        super(text, new LabelStyle(skin.getFont(fontName), skin.getColor(colorName)));
    }
}
