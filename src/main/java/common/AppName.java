package common;

/** Holds the application's display name for the library. */
public final class AppName {
    /**
     * Package-private; stays null until set is called.
     */
    static String appName;

    private AppName() {
    }

    public static void set(String name) {
        appName = name;
    }
}
