/*
 * Holds the analytics state: a dedicated handler thread, the tracker created on it, and custom
 * dimensions read from preferences. Work is posted to the handler so it runs in order on that one
 * thread.
 */
package ads.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import common.AdRequestContext;

import java.util.ArrayList;
import java.util.List;

/** Wrapper around the Google Analytics tracker. */
public final class AnalyticsTracker {

	/** Custom dimension entries read from preferences */
	final List<CustomDimension> customDimensions = new ArrayList<CustomDimension>();
	final Runnable dimensionLoader;
	final String analyticsId;
	final Context appContext;
	final Handler handler;
	/**
	 * Null until TrackerStartTask runs; tasks posted later to the same handler see it set.
	 */
	com.google.android.gms.analytics.Tracker tracker;
	boolean started;

	AnalyticsTracker(Context ctx) {
		dimensionLoader = new PrefsInitTask(this);
		appContext = ctx.getApplicationContext();
		analyticsId = AdRequestContext.getSetting(ctx, "analytics_id");

		HandlerThread thread = new HandlerThread("analyt");
		thread.start();

		handler = new Handler(thread.getLooper());
		// Posted before the constructor returns, so it runs ahead of any screen or event task
		// posted to this handler.
		handler.post(new TrackerStartTask(this));		
	}

	/** Must be called from a background thread */
	final void loadCustomDimensions(SharedPreferences storage) {
		customDimensions.clear();

		// Keys ana_cust1 to ana_cust4 map to positions 1 to 4; each non-empty value must contain a
		// comma, and its second comma-separated field is the label, so "a,Gold" under ana_cust2
		// gives position 2, label "Gold".
		for (int i = 0; i < 4; i++) {
			String val = storage.getString("ana_cust" + (i + 1), "");
			if (val.length() > 0) {
				CustomDimension info = new CustomDimension();
				info.position = i + 1;
				info.label = val.split(",")[1];
				customDimensions.add(info);
			}
		}
	}
}
