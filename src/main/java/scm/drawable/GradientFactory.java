/*
 * Builds a new GradientDrawable on each call, painted from the top colour to the bottom colour,
 * with every corner rounded by cornerRadius pixels and a border strokeWidth pixels wide.
 */
package scm.drawable;

import android.graphics.drawable.GradientDrawable;

public final class GradientFactory {
    private GradientFactory() {
    }

    /** A top-to-bottom gradient with rounded corners and a border. */
    public static GradientDrawable create(int topColor, int bottomColor, int strokeColor,
            float cornerRadius, int strokeWidth) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { topColor, bottomColor });
        d.setCornerRadius(cornerRadius);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }
}
