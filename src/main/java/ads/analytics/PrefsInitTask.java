package ads.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Background work item that fetches application's preference file.
 *
 */
final class PrefsInitTask implements Runnable {
    final AnalyticsTracker target;

    PrefsInitTask(AnalyticsTracker target) {
        this.target = target;
    }

    /**
     * Collect necessary information from user's preferences.
     *
     */
    @Override
    public final void run() {
        // Reading preferences may touch disk, so this runs as background work. The result feeds
        // loadCustomDimensions.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(target.appContext);
        target.loadCustomDimensions(pref);
    }
}
