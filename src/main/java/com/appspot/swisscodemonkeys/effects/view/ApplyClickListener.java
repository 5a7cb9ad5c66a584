/*
 * Starts applying the effect to the full image: it shows a progress dialog that cannot be
 * cancelled, frees the preview result bitmap, then runs ApplyEffectTask, which dismisses the
 * dialog.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.app.ProgressDialog;
import android.view.View;

import com.appspot.swisscodemonkeys.R;

/**
 * Listener that starts the {@link ApplyEffectTask} when the Apply button is
 * clicked.
 */
public final class ApplyClickListener implements View.OnClickListener {
	final ModifyEffectController controller;

	public ApplyClickListener(ModifyEffectController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.progressDialog = new ProgressDialog(controller.activity);
		controller.progressDialog.setMessage(controller.activity
				.getString(R.string.applying_effect));
		controller.progressDialog.setCancelable(false);
		controller.progressDialog.show();
		// Frees the preview result before the full-size render, so both are not held in memory
		// together.
		controller.modifyView.releaseBitmap();
		new ApplyEffectTask(controller).execute((Object[]) null);
	}
}
