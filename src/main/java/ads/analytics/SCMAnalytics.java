package ads.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;

public class SCMAnalytics {
	private static final String TAG = SCMAnalytics.class.getSimpleName();
	/**
	 * Created once by start. Every track call is dropped with an error log while this is null.
	 */
	private static AnalyticsTracker tracker;

	/** To be called in onCreate of Activity */
	public static void trackActivity(Activity a) {
		start(a);
		trackScreen(a);
	}

	/** Call once, to be called in onCreate
	 * @param ctx Any Context */
	public static synchronized void start(Context ctx) {
		// Synchronized so that concurrent first calls create only one tracker.
		if (tracker == null)
			tracker = new AnalyticsTracker(ctx);
	}

	/** Method to be called in onCreate() of the Activity or Fragment being tracked. 
	 * This method tracks Activity or Fragment usage, not custom events.
	 * @param activityOrFragment The Activity or Fragment being tracked */
	public static void trackScreen(Object activityOrFragment) {
		boolean valid = activityOrFragment instanceof Fragment || activityOrFragment instanceof Activity;
		// android.app.Fragment exists only from Honeycomb on, so that check is guarded by SDK
		// level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			valid = valid || activityOrFragment instanceof android.app.Fragment;
		}
		if (!valid) {
			// A null argument fails here with NullPointerException rather than with this message.
			throw new RuntimeException("Object is not an Activity or Fragment: " + 
					activityOrFragment.getClass().getName());
		}

		String simpleName = activityOrFragment.getClass().getSimpleName();
		// The screen name is the class's simple name with a leading slash, so MainActivity gives
		// "/MainActivity".
		String screenName = "/" + simpleName;
		if (isStarted()) {
			// Posted to the tracker's queue behind TrackerStartTask, so the underlying tracker
			// already exists when this runs.
			tracker.handler.post(new SendPendingTask(tracker, screenName));
		}
	}

	/** Tracks a custom event.
	* @param category The category for the action (should not be null)
	* @param action The action being taken (should not be null) 
	* @param label Any label for the action (may be null)
	* @param value Any numeric value for the action (use 0 to ignore) */
	public static void trackEvent(String category, String action, String label, long value) {
		if (isStarted()) {
			tracker.handler.post(new TrackEventTask(tracker, category, action, label, value));
		}
	}

	private static boolean isStarted() {
		boolean result = true;
		if (tracker == null) {
			Log.e(TAG, "SCMAnalytics track method called while not started.");
			result = false;
		}
		return result;
	}
}
