/*
 * Re-renders the preview each time a slider reports a change, which happens after its debounce
 * delay; touch start and stop are ignored.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

/**
 * A Listener that triggers applying the effect to the view.
 */
final class PreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ModifyEffectView view;

	PreviewSeekListener(ModifyEffectView view) {
		this.view = view;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		view.applyEffect();
	}
}
