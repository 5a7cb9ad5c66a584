/*
 * Forwards a tap on its view to CropFragment.applyCrop for the fragment it was built with.
 */
package com.zalnonex.photofx.fragment;

import android.view.View;

/**
 * Applies the crop.
 */
final class CropClickListener implements View.OnClickListener {

	final CropFragment fragment;

	CropClickListener(CropFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		CropFragment.applyCrop(fragment);
	}
}
