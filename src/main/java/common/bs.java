package common;

/** Holds the application's display name for the library. */
public final class bs {
    static String appName;

    private bs() {
    }

    public static void a(String name) {
        appName = name;
    }
}
