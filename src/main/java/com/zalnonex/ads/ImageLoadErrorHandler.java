/*
 * Callback for the icon load: a null Bitmap is logged with its URL and hides the owning
 * IconAdUnit; other results are left alone.
 */
package com.zalnonex.ads;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import common.Callback;

final class ImageLoadErrorHandler implements Callback {
	final IconAdUnit owner;
	final String imgUrl;

	ImageLoadErrorHandler(IconAdUnit owner, String imgUrl) {
		this.owner = owner;
		this.imgUrl = imgUrl;
	}

	@Override
	public final void onResult(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap == null) {
			Log.e(IconAdUnit.TAG, "Error loading image url: " + imgUrl);
			owner.setVisibility(View.GONE);
		}
	}
}
