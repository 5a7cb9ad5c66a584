/*
 * Holds one string resource id, assigned once in the static initializer.
 */
package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants.
 */
public final class StringIds {

    public static final int stringId;

    static {
        stringId = 2131624038;
    }

}
