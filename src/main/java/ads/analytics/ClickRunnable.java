/*
 * Forwards an ad click from a provider to the listener of its AdLoadTask.
 */
package ads.analytics;

final class ClickRunnable implements Runnable {
	final AdLoadTask task;

	ClickRunnable(AdLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.listener.onAdClicked();
	}
}
