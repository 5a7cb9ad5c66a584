package com.appspot.swisscodemonkeys.effects.view;

import android.view.View;

import ads.analytics.SCMAnalytics;

/**
 * Listener for the Cancel button that tracks the cancel and finishes the
 * current activity.
 */
public final class CancelClickListener implements View.OnClickListener {
	final ModifyEffectController controller;

	public CancelClickListener(ModifyEffectController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		SCMAnalytics.trackEvent("effect", controller.effect.getName(),
				"canceled", 1L);
		// No result is set, so the caller gets Android's default RESULT_CANCELED.
		controller.activity.finish();
	}
}
