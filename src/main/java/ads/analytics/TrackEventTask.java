/*
 * Builds and sends one event hit on the analytics handler thread; it relies on TrackerStartTask,
 * posted earlier to the same handler, having set tracker.tracker.
 */
package ads.analytics;

/** Run on the handler thread */
final class TrackEventTask implements Runnable {
	final AnalyticsTracker tracker;
	final String category;
	final String action;
	final String label;
	final long value;

	TrackEventTask(AnalyticsTracker tracker, 
			String category, String action, String label, long value) {

		this.tracker = tracker;
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	@Override
	public final void run() {
		tracker.tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
			.setCategory(category).setAction(action).setLabel(label).setValue(value).build());
	}
}
