/*
 * Holds two color resource ids, set once in the static block, plus the loading_image string id
 * under the name progressMessage.
 */
package com.appspot.swisscodemonkeys.libres;

/**
 * Resource id constants.
 */
public final class ColorIds {

    public static final int colorA;

    public static final int colorB;

    public static final int progressMessage = com.appspot.swisscodemonkeys.R.string.loading_image;

    static {
        colorA = 2131558515;
        colorB = 2131558573;
    }

}
