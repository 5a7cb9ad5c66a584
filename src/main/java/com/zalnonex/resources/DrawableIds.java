/*
 * Gives four fixed int constants names, so other code can refer to them without repeating the
 * numbers.
 */
package com.zalnonex.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    public final static int firstDrawable = 2130837655;
    public final static int secondDrawable = 2130837656;
    public final static int thirdDrawable = 2130837663;
    public final static int fourthDrawable = 2130837664;
}
