// Stand-in for the AppBrain SDK's per-context initialisation (appbrain.internal.ed, obfuscated in the
// original build). Replaces the SDK call ed.a(Context) made by EffectsApplication and
// ModifyEffectController; the SDK is not part of this build, so there is nothing to set up.
package appbrain.internal;

import android.content.Context;

public final class ed {
    private ed() {
    }

    public static void a(Context context) {
    }
}
