/*
 * Opens the color picker with the parameter's current color, using the parameter name as the key.
 * The chosen color comes back as a broadcast, which ColorChangeReceiver matches by that name.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.image.effects.IntParameter;

/**
 * Listener to choose the color of a color parameter.
 */
final class ColorClickListener implements View.OnClickListener {
	final ModifyEffectView view;
	final IntParameter parameter;

	ColorClickListener(ModifyEffectView view, IntParameter parameter) {
		this.view = view;
		this.parameter = parameter;
	}

	@Override
	public final void onClick(View v) {
		// The cast needs a FragmentActivity context; ModifyEffectView checks this before it
		// creates the listener.
		ColorPickerDialogFragment.show(
				(FragmentActivity) view.getContext(),
				parameter.value, parameter.name);
	}
}
