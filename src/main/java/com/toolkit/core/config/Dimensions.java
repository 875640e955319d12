package com.toolkit.core.config;

/**
 * The window's size, and its width against the 480 base width that the screens lay out for.
 */
public final class Dimensions {
    public static float width;
    public static float height;
    public static float scale;
}
