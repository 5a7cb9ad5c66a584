// Stand-in for Google Analytics' hit builders (replaces com.google.android.gms.analytics HitBuilders):
// EventBuilder (category, action, label and value of an event) and ScreenViewBuilder (a screen view
// with its custom dimensions).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    private HitBuilders() {
    }

    public static final class EventBuilder {
        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder() {
            // These are plain key names; the SDK uses hit parameters such as &t, &ec and &ea.
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("value", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }

    public static final class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<String, String>();

        public ScreenViewBuilder() {
            hit.put("type", "screenview");
        }

        /** Sets custom dimension number index. */
        public ScreenViewBuilder setCustomDimension(int index, String dimension) {
            // The SDK's key is &cd plus the index.
            hit.put("dimension" + index, dimension);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }
}
