package ads.analytics;

import android.view.View;

/**
 * Returned by AdProvider.load on a background thread. If createView throws or returns null, the
 * slot is emptied.
 */
public interface AdViewCallback {
	/**
	 * Construct a view to be used in the ad slot.
	 * This method will be called from the main thread to finish the called 
	 * {@link AdProvider#load} method.
	 * 
	 */
	View createView();
	
	/**
	 * Called when the given view is removed from the slot.
	 * @param v the view
	 */
	void onViewRemoved(View v);

	/**
	 * Called when the given view is displayed in the slot.
	 *
	 * @param viewToAnimate the view to show
	 */
	void onViewShown(View viewToAnimate);
	
	/**
	 * Called when the view is hidden.
	 * 
	 * @param ad the ad view
	 */
	void onViewHidden(View ad);
}
