/*
 * Wraps one AdMob InterstitialAd: construction sets its unit id, attaches an
 * InterstitialAdListener bound to this wrapper and starts loading at once; show displays it.
 */
package com.zalnonex.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class AdMobInterstitial extends Interstitial {
	private final InterstitialAd ad;

	AdMobInterstitial(Activity activity, String adUnitId) {
		ad = new InterstitialAd(activity);
		ad.setAdUnitId(adUnitId);
		ad.setAdListener(new InterstitialAdListener(this));
		ad.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected final void show() {
		ad.show();
	}
}
