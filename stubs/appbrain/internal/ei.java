// Stand-in for the AppBrain SDK's static set-up (appbrain.internal.ei, obfuscated in the original
// build). Replaces the SDK call ei.a() made by EffectsApplication.onCreate; the SDK is not part of
// this build, so there is nothing to set up.
package appbrain.internal;

public final class ei {
    private ei() {
    }

    public static void a() {
    }
}
