/*
 * Timer job that carries one slider change to the slider's Handler, so the change is applied on
 * that handler's thread.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

import java.util.TimerTask;

final class DelayedProgressTask extends TimerTask {
	final EffectParameterSlider slider;
	final SeekBar seekBar;
	final int progress;
	final boolean fromUser;

	DelayedProgressTask(EffectParameterSlider slider, SeekBar seekBar, int progress,
			boolean fromUser) {
		this.slider = slider;
		this.seekBar = seekBar;
		this.progress = progress;
		this.fromUser = fromUser;
	}

	@Override
	public final void run() {
		// Runs on the Timer's thread, so it posts the work to the slider's handler instead of
		// touching views here.
		slider.handler.post(new ProgressRunnable(this));
	}
}
