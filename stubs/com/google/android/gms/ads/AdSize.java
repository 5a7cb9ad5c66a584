// Stand-in for the Google Mobile Ads SDK's AdSize (replaces com.google.android.gms.ads.AdSize):
// the two banner sizes the app asks for, in dp (-1 = full width, -2 = height chosen by the SDK).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
