/*
 * Renders the effect at full strength on the original bitmap, then ends the activity. A success
 * stores the bitmap and sets RESULT_OK. An out-of-memory failure sets RESULT_FIRST_USER. Each
 * outcome is tracked as an analytics event. The progress dialog is dismissed in both cases.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.app.Activity;
import android.graphics.Bitmap;

import ads.analytics.SCMAnalytics;

import common.BackgroundTask;
import common.DialogUtil;

import com.zalnonex.image.BitmapStore;

/**
 * Task to apply the current effect on the original bitmap, in the background.
 */
final class ApplyEffectTask extends BackgroundTask {
	final ModifyEffectController controller;

	ApplyEffectTask(ModifyEffectController controller) {
		this.controller = controller;
	}

	@Override
	protected final Object doInBackground() {
		return applyEffect();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		DialogUtil.dismiss(controller.progressDialog);
		if (bitmap != null) {
			// Hands the bitmap to the shared store, so the caller can read the result after
			// finish.
			BitmapStore.getInstance().setBitmap(controller.activity, bitmap);
			controller.activity.setResult(Activity.RESULT_OK);
			SCMAnalytics.trackEvent("effect", controller.effect.getName(),
					"applied", 1L);
		} else {
			controller.activity.setResult(Activity.RESULT_FIRST_USER);
			SCMAnalytics.trackEvent("effect", controller.effect.getName(),
					"outofmemory", 1L);
		}
		controller.activity.finish();
	}

	private Bitmap applyEffect() {
		Bitmap b = null;
		try {
			// BitmapSizeListener set the strength to the preview scale; it is reset to 1 because
			// the render now runs on the unscaled original.
			controller.effect.setStrength(1.f);
			b = controller.effect.apply(controller.originalBitmap, controller.freeBitmap);
		} catch (OutOfMemoryError e) {
		}
		return b;
	}
}
