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
		tracker.loadCustomDimensions(storage);

		ThreadUtil.runOnBackground(tracker.dimensionLoader);

		com.google.android.gms.analytics.a_2 analytics = com.google.android.gms.analytics.a_2.a(tracker.appContext);
		analytics.b();

		tracker.tracker = analytics.a(tracker.analyticsId);
		
		tracker.handler.postDelayed(new InstallReferrerTask(tracker), 10000);
	}
}
