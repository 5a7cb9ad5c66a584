/*
 * Converts dp to pixels with the system display density; dpToPx truncates and dpToPxRounded
 * rounds, so at density 1.5, 1.3 dp gives 1 px and 2 px.
 */
package common;

import android.content.res.Resources;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxRounded(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
