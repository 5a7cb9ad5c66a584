package com.appspot.swisscodemonkeys.libres;

/**
 * Resource id constants for layout resources.
 */
public final class LayoutIds {

    public static final int styleA;

    public static final int styleB;

    static {
        // Assigned in a static block rather than inline, so other classes read these at run time
        // instead of inlining them.
        styleA = 2130903088;
        styleB = 2130903095;
    }

}
