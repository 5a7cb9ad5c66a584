// Stand-in for the AppBrain SDK's initialisation (called by AdServerClient.getInstance). The SDK is not
// part of this build, so there is nothing to set up.
package appbrain.internal;

import android.content.Context;

public final class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context, boolean async, boolean force) {
    }
}
