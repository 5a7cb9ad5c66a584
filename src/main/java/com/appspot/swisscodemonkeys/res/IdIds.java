package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants for color resources.
 */
public final class IdIds {

    public static final int idValue;

    static {
        idValue = 2131296340;
    }

}
