// Stand-in for the AppBrain SDK's entry point (obfuscated com.appbrain.f). The app calls f.b() to make
// sure the SDK is set up before it shows the offer wall (MoreAppsClickListener) or reports a purchase
// (BillingListener); the SDK is not part of this build, so there is nothing to set up.
package com.appbrain;

public final class f {
    private f() {
    }

    public static void b() {
    }
}
