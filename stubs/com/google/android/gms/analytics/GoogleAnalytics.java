// Stand-in for Google Analytics' GoogleAnalytics entry point (replaces com.google.android.gms.analytics
// GoogleAnalytics). No network: one tracker per tracking id, which keeps its hits in memory and logs
// them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalytics {
    static final String TAG = "Analytics";
    private static GoogleAnalytics instance;

    private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();

    private GoogleAnalytics() {
    }

    /** The one instance of the app. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Start-up call; there is nothing to start here. */
    public void b() {
        Log.i(TAG, "Analytics started (hits are kept and logged, not sent)");
    }

    /** The tracker for the given tracking id. */
    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
