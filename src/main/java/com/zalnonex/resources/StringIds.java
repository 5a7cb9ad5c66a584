package com.zalnonex.resources;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * A literal id, not looked up at runtime; it changes only by editing it here.
     */
    public static final int defaultStringId = 2131034112;
}
