// Stand-in for the Google Mobile Ads SDK's CustomEventBannerListener (replaces
// com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener): how a custom
// event reports its banner back to mediation.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
