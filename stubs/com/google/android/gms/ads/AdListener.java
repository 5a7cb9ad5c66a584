// Stand-in for the Google Mobile Ads SDK's AdListener (replaces com.google.android.gms.ads.AdListener):
// the ad events, all no-ops unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
