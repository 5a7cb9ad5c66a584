// Stand-in for Google Analytics' GoogleAnalytics entry point (replaces com.google.android.gms.analytics
// GoogleAnalytics, obfuscated as a_2 in the SDK build the app was made with). No network: one
// tracker per tracking id, which keeps its hits in memory and logs them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    static final String TAG = "Analytics";
    private static a_2 instance;

    private final Map<String, g> trackers = new HashMap<String, g>();

    private a_2() {
    }

    /** The one instance of the app. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Start-up call; there is nothing to start here. */
    public void b() {
        Log.i(TAG, "Analytics started (hits are kept and logged, not sent)");
    }

    /** The tracker for the given tracking id. */
    public synchronized g a(String trackingId) {
        g tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new g(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
