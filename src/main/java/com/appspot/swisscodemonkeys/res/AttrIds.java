package com.appspot.swisscodemonkeys.res;

/**
 * Resource id constants for attribute resources.
 */
public final class AttrIds {

    public static final int attrId;

    static {
        // Assigned in a static block, so this is not a compile-time constant and is not inlined
        // into callers.
        attrId = 2130772016;
    }

}
