/*
 * Applies a picked color to the current effect. The intent's "ColorName" extra is matched against
 * the names of the effect's IntParameters, and the first match takes the "Color" extra. The
 * controls are then rebuilt, which repaints the color buttons and re-renders the preview. With no
 * effect or no match, nothing changes.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.Parameter;

/**
 * Broadcaster receiver that listens to color updates and applies the new color
 * to the matching parameter.
 */
final class ColorChangeReceiver extends BroadcastReceiver {
	final ModifyEffectView view;

	ColorChangeReceiver(ModifyEffectView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String parameterName = intent.getStringExtra("ColorName");
		IntParameter p = null;
		if (view.effect != null) {
			for (Parameter parameter : view.effect.getParameters()) {
				// TextUtils.equals treats two nulls as equal, so a missing name matches an
				// IntParameter whose name is null.
				if (parameter instanceof IntParameter
						&& TextUtils.equals(parameter.name, parameterName)) {
					p = (IntParameter) parameter;
					break;
				}
			}
		}
		if (p != null) {
			// A broadcast without a "Color" extra sets the parameter to white.
			p.value = intent.getIntExtra("Color", Color.WHITE);
			view.rebuildControls();
		}
	}
}
