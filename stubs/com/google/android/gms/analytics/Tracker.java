// Stand-in for Google Analytics' Tracker (replaces com.google.android.gms.analytics Tracker): keeps each hit, with the current screen name, in memory and logs it instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    final String trackingId;
    private String screenName;

    /** The hits sent through this tracker, oldest first. */
    public final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name that the following hits carry. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit built by HitBuilders. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        if (screenName != null) {
            sent.put("screen", screenName);
        }
        hits.add(sent);
        Log.i(GoogleAnalytics.TAG, trackingId + " hit " + sent);
    }
}
