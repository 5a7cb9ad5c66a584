/*
 * First task on the analytics handler: it loads custom dimensions, creates the tracker for the
 * configured analytics id, and schedules an InstallReferrerTask ten seconds later.
 */
package ads.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.ThreadUtil;

final class TrackerStartTask implements Runnable {
	final AnalyticsTracker tracker;

	TrackerStartTask(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		SharedPreferences storage = PreferenceManager.getDefaultSharedPreferences(tracker.appContext);
		// Dimensions are loaded before the tracker exists, so the first screen hit already carries
		// them.
		tracker.loadCustomDimensions(storage);

		ThreadUtil.runOnBackground(tracker.dimensionLoader);

		com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(tracker.appContext);
		analytics.b();

		tracker.tracker = analytics.newTracker(tracker.analyticsId);
		
		tracker.handler.postDelayed(new InstallReferrerTask(tracker), 10000);
	}
}
