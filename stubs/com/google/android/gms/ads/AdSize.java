// Stand-in for the Google Mobile Ads SDK's AdSize (replaces com.google.android.gms.ads.AdSize):
// the two banner sizes the app asks for. The blank ad fills its view whatever the size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
