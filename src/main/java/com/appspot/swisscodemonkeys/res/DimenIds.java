package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants for layout resources.
 */
public final class DimenIds {

    public static final int layoutA;

    public static final int layoutB;

    public static final int layoutC;

    public static final int layoutD;

    static {
        layoutA = 2130903072;
        layoutB = 2130903089;
        layoutC = 2130903098;
        layoutD = 2130903102;
    }

}
