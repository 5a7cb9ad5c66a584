/*
 * Receives a loaded bitmap through the generic callback, casts it to Bitmap and hands it, with the
 * home activity, to HomeActivity.setBitmap.
 */
package com.zalnonex.photofx;

import android.graphics.Bitmap;

import common.Callback;

/**
 * Passes a loaded bitmap to the home activity.
 */
final class HomeImageCallback implements Callback {

	final HomeActivity activity;

	HomeImageCallback(HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		Bitmap hiResBitmap = (Bitmap) result;
		HomeActivity.setBitmap(this.activity, hiResBitmap);
	}
}
