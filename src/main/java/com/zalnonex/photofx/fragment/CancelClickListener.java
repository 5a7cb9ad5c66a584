package com.zalnonex.photofx.fragment;

import android.view.View;

/**
 * Resets the crop by handing the uncropped bitmap back.
 */
final class CancelClickListener implements View.OnClickListener {

	final CropFragment fragment;

	CancelClickListener(CropFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		CropFragment.resetBitmap(fragment);
	}
}
