/*
 * Creates AdMob interstitials with an ad unit id read once from the admob_interstitial setting.
 */
package com.zalnonex.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import common.AdRequestContext;

public class AdMobInterstitialProvider implements InterstitialProvider {
	static final String TAG = AdMobInterstitialProvider.class.getSimpleName();

	private final String adUnitId;

	public AdMobInterstitialProvider(Context context) {
		adUnitId = AdRequestContext.getSetting(context, "admob_interstitial");
	}

	@Override
	public Interstitial createInterstitial(Activity activity) {
		// A null or empty id means no ad is configured, so callers get null.
		if (TextUtils.isEmpty(adUnitId)) {
			return null;
		}
		return new AdMobInterstitial(activity, adUnitId);
	}
}
