/*
 * Holds four layout resource ids, set once in the static block. effectListItem is the row layout
 * that ImageListStyle inflates by default.
 */
package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants for layout resources.
 */
public final class LayoutIds {

    public static final int layoutA;

    public static final int effectListItem;

    public static final int layoutC;

    public static final int layoutD;

    static {
        layoutA = 2130903072;
        effectListItem = 2130903089;
        layoutC = 2130903098;
        layoutD = 2130903102;
    }

}
