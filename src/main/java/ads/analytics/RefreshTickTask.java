/*
 * Runs on the view's handler for each timer tick, loading an ad if one is due.
 */
package ads.analytics;

final class RefreshTickTask implements Runnable {
	final RefreshTimerTask timerTask;
	RefreshTickTask(RefreshTimerTask task) {
		timerTask = task;
	}
	@Override
	public final void run() {
		timerTask.toggle.view.loadAdIfDue();
	}
}
