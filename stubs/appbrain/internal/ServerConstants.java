// Stand-in for the AppBrain SDK's server constants: the default ad-server URL of AdServerClient.
package appbrain.internal;

public final class ServerConstants {
    public static final String DEFAULT_AD_SERVER = "https://adserver.appbrain.example";

    private ServerConstants() {
    }
}
