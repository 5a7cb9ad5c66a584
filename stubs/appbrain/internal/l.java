// Stand-in for the AppBrain SDK's event tracker (obfuscated appbrain.internal.l); the AppBrain
// server can't be reached here, so events are dropped.
package appbrain.internal;

public class l {
    private static final l instance = new l();

    public static l a() {
        return instance;
    }

    public void a(String event, int value) {
    }
}
