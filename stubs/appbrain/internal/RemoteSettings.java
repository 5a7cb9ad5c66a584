// Stand-in for the AppBrain SDK's remote settings (values the AppBrain server sends, e.g. "nbp",
// "adserver", "interstitial_pause"). No server here: a setting holds the caller's default unless a
// test stores a value with set() (null drops it again).
package appbrain.internal;

import java.util.HashMap;
import java.util.Map;

public final class RemoteSettings {
    private static final RemoteSettings instance = new RemoteSettings();
    private final Map<String, String> values = new HashMap<String, String>();

    public static RemoteSettings getInstance() {
        return instance;
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    public double getDouble(String key, double def) {
        String value = getString(key, null);
        return value != null ? Double.parseDouble(value) : def;
    }
}
