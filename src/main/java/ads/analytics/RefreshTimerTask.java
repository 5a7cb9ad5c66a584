/*
 * Runs on the Timer's thread and only posts a RefreshTickTask to the view's handler.
 */
package ads.analytics;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
	final RefreshToggleTask toggle;
	RefreshTimerTask(RefreshToggleTask toggle) {
		this.toggle = toggle;
	}
	@Override
	public final void run() {
		toggle.view.handler.post(new RefreshTickTask(this));
	}
}
