/*
 * Runs on the slider's handler and applies the change stored in the task.
 */
package com.appspot.swisscodemonkeys.effects.view;

final class ProgressRunnable implements Runnable {
	final DelayedProgressTask task;

	ProgressRunnable(DelayedProgressTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.slider.applyProgress(task.seekBar, task.progress, task.fromUser);
	}
}
