package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants for color resources.
 */
public final class ColorIds {

    public static final int imageListBackground;

    static {
        // Assigned here rather than inline, so callers read it at run time instead of inlining a
        // constant.
        imageListBackground = 2131296340;
    }

}
