/*
 * A single shared instance wraps calls whose platform API depends on the running SDK level. It
 * uses the newer call when Build.VERSION.SDK_INT allows and falls back otherwise. It also reads
 * the screen size class from the current configuration.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/** Calls that differ between Android versions. */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void apply(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // apply writes to disk asynchronously; commit, the only choice before Gingerbread,
            // writes synchronously on the calling thread.
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Size classes are ordered constants, so both LARGE and XLARGE count as large.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @SuppressWarnings("deprecation")
    public void setBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }
}
