package com.zalnonex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Gives the manager an interstitial unit to load.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("admob_interstitial", "unit1").commit();
		// Statics are also cleared before each test, in case earlier test classes left them set.
		resetStatics();
	}

	/** The manager and the promotions keep app-wide statics: each test starts and ends with none, enabled. */
	@After
	public void resetStatics() throws Exception {
		reset(InterstitialManager.class, "provider");
		reset(AppPromotions.class, "instance");
		InterstitialManager.setEnabled(true);
	}

	/**
	 * Clears a private static field through reflection.
	 */
	private static void reset(Class<?> c, String field) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * Asking for an interstitial starts a load that finishes once the main looper runs; it must
	 * then be READY.
	 */
	private Interstitial loaded() {
		Interstitial ad = InterstitialManager.getInterstitial(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(InterstitialState.READY, ad.state);
		return ad;
	}

	@Test
	public void interstitialIsNotShownAgainWithinThePause() {
		assertTrue(InterstitialManager.showInterstitial(activity, loaded()));
		Interstitial next = loaded();
		// A second show within the pause after the first must be refused.
		assertFalse(InterstitialManager.showInterstitial(activity, next));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// The key is spelt as the manager stores it; it must match exactly.
		long shown = prefs.getLong("last_insterstitial", 0);
		// Moving the last show back 61 s puts it outside the pause, so the next show is allowed.
		prefs.edit().putLong("last_insterstitial", shown - 61000).commit();
		final boolean[] closed = new boolean[1];
		assertTrue(InterstitialManager.showInterstitialWithListener(activity, new Runnable() {
			@Override
			public void run() {
				closed[0] = true;
			}
		}));
		// The listener runs on the main looper after the ad closes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(closed[0]);
		// That show starts the pause again, so an immediate further show is refused.
		assertFalse(InterstitialManager.showInterstitial(activity, next));
	}

	@Test
	public void interstitialsStayOffOnceDisabled() {
		Interstitial ready = loaded();
		InterstitialManager.setEnabled(false);
		// Once disabled, no interstitial is handed out and even one already READY is not shown.
		assertNull(InterstitialManager.getInterstitial(activity));
		assertFalse(InterstitialManager.showInterstitial(activity, ready));
		assertFalse(InterstitialManager.showWhenLoaded(activity, null));
	}

	@Test
	public void iconAdSkipsInstalledAppsAndOpensTheMarketWithReferrer() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.zalnonex.installed";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		// The entry with pkg 'at/installed' is expected to name the package installed above, so
		// the icon ad must fall to the other app.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("scm_promotions",
				"{apps:[{pkg:'at/installed',name:A,img:'file:///none.png'},"
				+ "{pkg:'at/other',name:B,img:'file:///none.png'}]}").commit();

		IconAdUnit icon = new IconAdUnit(activity);
		icon.performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The referrer is URL-encoded: %3D is "=" and %26 is "&".
		assertEquals("market://details?id=com.zalnonex.other&referrer=utm_source%3D"
				+ activity.getPackageName() + "%26utm_medium%3Dscmref%26utm_campaign%3Diconad",
				market.getDataString());
	}
}
