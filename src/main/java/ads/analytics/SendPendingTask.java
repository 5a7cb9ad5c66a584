/*
 * Sends one screen-view hit carrying the tracker's custom dimensions; it runs on the analytics
 * handler after TrackerStartTask has created the tracker.
 */
package ads.analytics;

final class SendPendingTask implements Runnable {
	/** Run on the analytics handler thread */
	final AnalyticsTracker tracker;
	final String screenName;

	SendPendingTask(AnalyticsTracker tracker, String screenName) {
		this.tracker = tracker;
		this.screenName = screenName;    
	}

	@Override
	public final void run() {
		com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder params = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();

		// A failure while adding dimensions is printed and the hit is still sent, possibly with
		// only some of them.
		try {
			for (CustomDimension dimension: tracker.customDimensions) {
				params.setCustomDimension(dimension.position, dimension.label);
			}
		}
		catch (Throwable e) {
			e.printStackTrace();
		}

		tracker.tracker.setScreenName(screenName);
		tracker.tracker.send(params.build());
	}
}
