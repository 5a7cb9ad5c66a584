// Stand-in for the AppBrain SDK's offer wall ("more apps", obfuscated appbrain.internal.d). The AppBrain
// server can't be reached here, so the offer wall has no apps and c(Activity) shows nothing.
package appbrain.internal;

import android.app.Activity;
import android.util.Log;

public final class d {
    private static final d instance = new d();

    private d() {
    }

    public static d a() {
        return instance;
    }

    public void c(Activity activity) {
        Log.i("AppBrain", "No offer wall available");
    }
}
