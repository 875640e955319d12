package com.toolkit.core.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A group over the screen that can be locked against touches.
 */
public class Overlay extends Group {
    public void setLocked(boolean locked) {
        setTouchable(locked ? Touchable.disabled : Touchable.enabled);
    }
}
