// Stand-in for the Facebook SDK 3 (com.facebook.Settings): holds the application id.
package com.facebook;

public final class Settings {
    private static volatile String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
