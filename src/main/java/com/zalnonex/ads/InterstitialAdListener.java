/*
 * Forwards AdMob load events to its AdMobInterstitial; a failed load marks it ERROR and, like
 * closing, runs any close listener so a waiting caller can continue.
 */
package com.zalnonex.ads;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	final AdMobInterstitial owner;

	InterstitialAdListener(AdMobInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdLoaded() {
		owner.onLoaded();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		owner.state = InterstitialState.ERROR;
		if (owner.closeListener != null) {
			owner.closeListener.run();
		}
	}

	@Override
	public final void onAdClosed() {
		if (owner.closeListener != null) {
			owner.closeListener.run();
		}
	}
}
