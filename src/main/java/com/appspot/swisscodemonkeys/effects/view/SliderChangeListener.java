/*
 * Forwards SeekBar events from one slider. Progress changes are debounced when the slider has a
 * delay and applied at once when it does not. Touch start and stop go straight to the slider's
 * listeners.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
	final EffectParameterSlider slider;

	SliderChangeListener(EffectParameterSlider slider) {
		this.slider = slider;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (slider.delay != 0) {
			slider.cancelTimer();
			slider.scheduleProgress(seekBar, progress, fromUser);
		} else {
			slider.applyProgress(seekBar, progress, fromUser);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		// Touch start and stop skip the debounce and reach the listeners at once.
		for (SeekBar.OnSeekBarChangeListener l : slider.listeners) {
			l.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		for (SeekBar.OnSeekBarChangeListener l : slider.listeners) {
			l.onStopTrackingTouch(seekBar);
		}
	}
}
