package ads.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;

import common.AdRequestContext;
import common.SCMActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsAnalyticsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** The provider types registered here would outlive the test in the static registry. */
	@After
	public void unregisterProviders() {
		AdProvider.providers.clear();
	}

	/** A registered provider type that fills with a view, or never ("none"). */
	private static AdProvider counting(Context c, final List<String> picks, final String name) {
		return new AdProvider(c) {
			@Override
			public AdViewCallback load(Context ctx, AdRequestContext adPrefs, Runnable click) {
				picks.add(name);
				// Null stands for no fill; any other name fills with a plain View.
				return name.equals("none") ? null : new StaticAdView(null, new View(ctx));
			}
		};
	}

	@Test
	public void multiPicksByWeightAndFallsBackOnNoFill() throws Exception {
		final List<String> picks = new ArrayList<String>();
		for (final String name : new String[] {"a", "b", "none"}) {
			AdProvider.providers.put(name, new AdAdapterFactory() {
				@Override
				public AdProvider createAdapter(Context c) {
					return counting(c, picks, name);
				}
			});
		}
		// Weights 3 and 1 give "a" a 3/4 share, so about 750 of 1000 loads are expected.
		AdProvider multi = AdProvider.create(app, new JSONObject(
				"{type:Multi,pw:[3,1],pconf:[{type:a},{type:b}]}"));
		for (int i = 0; i < 1000; i++) {
			multi.load(app, null, null);
		}
		int a = Collections.frequency(picks, "a");
		// Allows plus or minus 100 around the expected 750 for random spread.
		assertTrue("a picked " + a + " of 1000", a > 650 && a < 850);

		picks.clear();
		AdProvider fallback = AdProvider.create(app, new JSONObject(
				"{type:Multi,pw:[1,0],pconf:[{type:none},{type:b}]}"));
		assertTrue(fallback.load(app, null, null) instanceof StaticAdView);
		assertEquals("[none, b]", picks.toString());
		// An unregistered type gives null from load rather than an exception.
		assertNull(AdProvider.create(app, new JSONObject("{type:Multi,pw:[1],pconf:[{type:unknown}]}"))
				.load(app, null, null));
	}

	@Test
	public void admobCustomEventServesTheConfiguredProvider() throws Exception {
		final List<String> picks = new ArrayList<String>();
		AdProvider.providers.put("fill", new AdAdapterFactory() {
			@Override
			public AdProvider createAdapter(Context c) {
				return counting(c, picks, "fill");
			}
		});
		final List<Object> results = new ArrayList<Object>();
		CustomEventBannerListener listener = new CustomEventBannerListener() {
			public void onAdLoaded(View view) { results.add(view); }
			public void onAdFailedToLoad(int errorCode) { results.add(errorCode); }
			public void onAdClicked() {}
			public void onAdOpened() {}
			public void onAdClosed() {}
			public void onAdLeftApplication() {}
		};
		// Only "fill" is registered in this test, so "none" is an unknown type here.
		new AdmobSCM().requestBannerAd(app, listener, "{type:fill}", AdSize.BANNER, null, null);
		new AdmobSCM().requestBannerAd(app, listener, "{type:none}", AdSize.BANNER, null, null);
		new AdmobSCM().requestBannerAd(app, listener, "not json", AdSize.BANNER, null, null);
		// Polls for up to 500 × 10 ms = 5 s, idling the main looper so posted callbacks run.
		for (int i = 0; i < 500 && results.size() < 3; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Results come in arrival order, not request order: the unparsable config is expected to
		// fail first, the filled ad next and the unknown type last.
		assertEquals(AdRequest.ERROR_CODE_INTERNAL_ERROR, results.get(0));
		assertTrue(results.get(1) instanceof View);
		assertEquals(AdRequest.ERROR_CODE_NO_FILL, results.get(2));
	}

	@Test
	public void bannerShowsTheMediationAdAndIsDestroyedWithItsActivity() throws Exception {
		ActivityController<SCMActivity> controller = Robolectric.buildActivity(SCMActivity.class);
		SCMActivity activity = controller.get();
		// The static cache is cleared so an ad cached by another test is not reused.
		SCMView.adCache.clear();
		SCMView banner = new SCMView(activity);
		banner.setConfig("scmset", "{refresh:30}");
		banner.setConfig("scmpconf", "{type:mediation,id:unit1}");
		activity.setContentView(banner);
		controller.setup().windowFocusChanged(true);
		// Waits up to 5 s for the mediation ad to be attached.
		for (int i = 0; i < 500 && banner.getChildCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AdView ad = (AdView) banner.getChildAt(0);
		assertEquals(1, ad.getChildCount());

		// the slot reports its ad removed on pause and shown on resume; the banner pauses and resumes with it
		final List<String> calls = new ArrayList<String>();
		// Swaps in a recorder for the slot's own removed and shown calls, while keeping the real
		// handle to check that it pauses and resumes the ad.
		final AdViewCallback admob = banner.adHandle;
		banner.adHandle = new AdViewCallback() {
			public View createView() { return null; }
			public void onViewRemoved(View v) { calls.add("removed"); }
			public void onViewShown(View v) { calls.add("shown"); }
			public void onViewHidden(View v) { admob.onViewHidden(v); }
		};
		controller.pause().resume();
		AdView recorder = new AdView(activity) {
			public void pause() { calls.add("paused"); }
			public void resume() { calls.add("resumed"); }
		};
		admob.onViewShown(recorder);
		admob.onViewRemoved(recorder);
		// Pause then resume should report removed then shown. The real handle should map shown to
		// resume and removed to pause.
		assertEquals("[removed, shown, resumed, paused]", calls.toString());

		// Destroying the activity must detach the ad from the banner.
		controller.pause().stop().destroy();
		assertEquals(0, banner.getChildCount());
	}

	/** Hits of the analytics stand-in's tracker, waiting for the analytics thread. */
	private List<Map<String, String>> hitsOf(String category, int expected) throws Exception {
		List<Map<String, String>> hits = GoogleAnalytics.getInstance(app).newTracker(AdRequestContext.getSetting(app, "analytics_id")).hits;
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		// Polls for up to 500 × 10 ms = 5 s, rebuilding the list on each pass; if hits are still
		// missing at timeout, it returns fewer than expected.
		for (int i = 0; i < 500 && found.size() < expected; i++) {
			Thread.sleep(10);
			found.clear();
			// Locks the list that the analytics thread appends to.
			synchronized (hits) {
				for (Map<String, String> hit : hits) {
					if (category.equals(hit.get("category"))) found.add(hit);
				}
			}
		}
		return found;
	}

	@Test
	public void trackedEventReachesAnalytics() throws Exception {
		SCMAnalytics.start(app);
		SCMAnalytics.trackEvent("adstest", "sepia", "applied", 7L);
		Map<String, String> hit = hitsOf("adstest", 1).get(0);
		assertEquals("sepia", hit.get("action"));
		assertEquals("applied", hit.get("label"));
		// The long value 7 shows up as the string "7".
		assertEquals("7", hit.get("value"));
	}

	@Test
	public void installReferrerIsRewrittenStoredAndTrackedOnce() throws Exception {
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(app.getPackageName()).putExtra("referrer", "fbpromo"));
		shadowOf(Looper.getMainLooper()).idle();
		// The bare referrer "fbpromo" is rewritten into both medium and campaign, with source
		// "other".
		assertEquals("utm_source=other&utm_medium=fbpromo&utm_campaign=fbpromo",
				CampaignTrackingReceiver.campaign);

		int before = hitsOf("market_install", 0).size();
		AnalyticsTracker tracker = new AnalyticsTracker(app);
		// Waits up to 5 s for the tracker, which is created off the calling thread.
		for (int i = 0; i < 500 && tracker.tracker == null; i++) {
			Thread.sleep(10);
		}
		// Three runs across two trackers must still yield exactly one market_install hit.
		new InstallReferrerTask(tracker).run();
		new InstallReferrerTask(tracker).run();
		new InstallReferrerTask(new AnalyticsTracker(app)).run();
		List<Map<String, String>> hits = hitsOf("market_install", before + 1);
		assertEquals(before + 1, hits.size());
		Map<String, String> hit = hits.get(before);
		assertEquals("none", hit.get("action"));
		assertEquals("fbpromo", hit.get("label"));
	}
}
