package com.zalnonex.photofx;

import android.view.View;

/**
 * Saves the current picture and offers to share it.
 */
final class ShareClickListener implements View.OnClickListener {

	final EditorActivity activity;

	ShareClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.shareImage();
	}
}
