// Stand-in for the Google Mobile Ads SDK's InterstitialAd (replaces com.google.android.gms.ads.InterstitialAd):
// no network; loadAd always fills and show() opens and closes a blank ad. Each event is reported
// later on the main looper, never inside the call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "Interstitial " + adUnitId + " not loaded yet, not shown");
            return;
        }
        loaded = false;
        Log.i(TAG, "Showing blank interstitial for unit " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "Blank interstitial " + adUnitId + " closed");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
            }
        });
    }
}
