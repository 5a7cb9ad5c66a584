// Stand-in for Google Analytics' event hit builder (replaces com.google.android.gms.analytics
// HitBuilders.EventBuilder, obfuscated as c): category, action, label and value of an event.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private final Map<String, String> hit = new HashMap<String, String>();

    public c() {
        hit.put("type", "event");
    }

    public c a(String category) {
        hit.put("category", category);
        return this;
    }

    public c b(String action) {
        hit.put("action", action);
        return this;
    }

    public c c(String label) {
        hit.put("label", label);
        return this;
    }

    public c a(long value) {
        hit.put("value", Long.toString(value));
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
