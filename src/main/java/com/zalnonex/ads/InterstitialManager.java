/*
 * Static gatekeeper for interstitials: lazily creates the AdMob provider, rate-limits display with
 * a timestamp in default SharedPreferences and a remote pause setting, and moves each Interstitial
 * through its states. A READY ad is displayed now; when waiting is allowed, a loading or fresh ad
 * is told to display itself on load. Both paths record the show time.
 */
package com.zalnonex.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.AdRequestContext;

public class InterstitialManager {
	private static final String TAG = InterstitialManager.class.getSimpleName();

	private static InterstitialProvider provider;

	private static long lastChangeTime;
	private static boolean enabled = true;

	private InterstitialManager() {
	}

	public static Interstitial getInterstitial(Activity activity) {
		ensureProvider(activity);
		// Null when disabled or when the provider has no ad unit configured.
		return enabled ? provider.createInterstitial(activity) : null;
	}

	private static void ensureProvider(Context c) {
		if (provider == null) {
			provider = new AdMobInterstitialProvider(c);
		}
	}

	public static boolean isInitialized() {
		return (provider != null);
	}

	public static boolean showInterstitial(Activity activity, Interstitial ad) {
		return showInterstitialInternal(activity, ad, false, null);
	}

	private static boolean showInterstitialInternal(Activity activity,
			Interstitial ad, boolean waitForLoad, Runnable closeListener) {
		boolean result = false;
		ensureProvider(activity);
		// A SHOWN ad is never displayed again; outside debuggable builds the call just returns
		// false.
		if (ad != null && ad.state == InterstitialState.SHOWN) {
			// Interstitial was already shown; showing it again is an error in a
			// debuggable build.
			if (AdRequestContext.getInstance(activity).debuggable) {
				throw new RuntimeException(
						"Don't try to show the same InterstitialData more than once. " +
								"If the show method returns true, preload new data before" +
								" calling show again.");
			}
		} else if (shouldShowInterstitial(activity)) {
			if (ad != null && ad.state == InterstitialState.READY) {
				ad.showWithListener(closeListener);
				recordShown(activity);
				result = true;
			} else if (waitForLoad) {
				// A missing or failed ad is replaced; a LOADING one is reused.
				if (ad == null || ad.state == InterstitialState.ERROR) {
					ad = provider.createInterstitial(activity);
				}
				if (ad != null) {
					ad.closeListener = closeListener;
					ad.autoShow = true;
					// Marked SHOWN and recorded before loading, so the call returns true and a
					// repeat call hits the SHOWN check; display happens in onLoaded.
					ad.state = InterstitialState.SHOWN;
					recordShown(activity);
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean showInterstitialWithListener(Activity activity,
			Runnable onClose) {
		return showInterstitialInternal(activity, null, true, onClose);
	}

	public static boolean setEnabled(boolean enabled) {
		// Returns true only when the flag changes, as lastChangeTime stays 0; a second
		// setEnabled(false) returns false.
		if (InterstitialManager.enabled != enabled || lastChangeTime != 0) {
			InterstitialManager.enabled = enabled;
			lastChangeTime = 0;
			return true;
		}
		return false;
	}

	public static boolean showWhenLoaded(Activity activity, Interstitial ad) {
		return showInterstitialInternal(activity, ad, true, null);
	}

	private static boolean shouldShowInterstitial(Context c) {
		boolean result = false;
		if (enabled) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
			long time = System.currentTimeMillis();
			long then = sp.getLong("last_insterstitial", 0);
			// A stored time in the future is clamped to now, so the pause restarts from now.
			then = Math.min(time, then);
			String s = appbrain.internal.RemoteSettings.getInstance()
					.getString("interstitial_pause", null);
			long interstitialInterval = 60000;
			try {
				// The setting is in seconds, e.g. "30" gives 30000 ms; a missing or unparsable
				// value keeps 60000, and 0 or less blocks every show.
				interstitialInterval = (long) (1000 * Double.parseDouble(s));
			} catch (Exception ignore) {
			}
			if (interstitialInterval > 0 &&
					time - then >= interstitialInterval) {
				result = true;
			}
		}
		return result;
	}

	private static void recordShown(Context activity) {
		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(activity);
		// Must use the key shouldShowInterstitial reads; apply writes asynchronously.
		prefs.edit().putLong("last_insterstitial", System.currentTimeMillis())
				.apply();
	}

}
