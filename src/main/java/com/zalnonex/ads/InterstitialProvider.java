package com.zalnonex.ads;

import android.app.Activity;

/**
 * Factory for interstitials; one implementation is shown.
 */
public interface InterstitialProvider {

	/**
	 * Creates an {@link Interstitial} object and starts loading its contents.
	 *
	 * @return the new {@link Interstitial} or null if it can't be loaded.
	 */
	Interstitial createInterstitial(Activity activity);

}
