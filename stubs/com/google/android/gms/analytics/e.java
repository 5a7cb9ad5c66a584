// Stand-in for Google Analytics' screen-view hit builder (replaces com.google.android.gms.analytics
// HitBuilders.ScreenViewBuilder, obfuscated as e): a screen view with its custom dimensions.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private final Map<String, String> hit = new HashMap<String, String>();

    public e() {
        hit.put("type", "screenview");
    }

    /** Sets custom dimension number index. */
    public e a(int index, String dimension) {
        hit.put("dimension" + index, dimension);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
