package scm.drawable;

import android.graphics.drawable.GradientDrawable;

/** A background filled with a gradient from the top colour to the bottom colour. */
public class GradientBackgroundDrawable extends GradientDrawable {
    public GradientBackgroundDrawable(int topColor, int bottomColor) {
        super(Orientation.TOP_BOTTOM, new int[] { topColor, bottomColor });
    }
}
