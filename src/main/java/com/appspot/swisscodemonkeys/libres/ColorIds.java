package com.appspot.swisscodemonkeys.libres;

/**
 * Resource id constants.
 */
public final class ColorIds {

    public static final int colorA;

    public static final int colorB;

    static {
        colorA = 2131558515;
        colorB = 2131558573;
    }

}
