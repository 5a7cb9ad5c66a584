/*
 * Enabling creates the view's refresh Timer, which fires at once and then every 3000 ms. Disabling
 * cancels it and clears the field.
 */
package ads.analytics;

import java.util.Timer;

final class RefreshToggleTask implements Runnable {
	final SCMView view;
	final boolean enable;
	RefreshToggleTask(SCMView view, boolean enable) {
		this.view = view;
		this.enable = enable;
	}
	@Override
	public final void run() {
		if (enable) {
			// A timer that is already running is kept, so repeated enables never stack timers.
			if (view.refreshTimer == null) {
				view.refreshTimer = new Timer();
	            view.refreshTimer.schedule(new RefreshTimerTask(this), 
	                    0, 3000L);
			}
		} else if (!enable) {
			if (view.refreshTimer != null) {
				view.refreshTimer.cancel();
				view.refreshTimer = null;
			}
		}
	}
}
