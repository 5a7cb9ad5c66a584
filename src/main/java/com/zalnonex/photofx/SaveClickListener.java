/*
 * On click, asks EditorActivity to save the current picture. The Uri it returns, null on failure,
 * is discarded.
 */
package com.zalnonex.photofx;

import android.view.View;

/**
 * Saves the current picture.
 */
final class SaveClickListener implements View.OnClickListener {

	final EditorActivity activity;

	SaveClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.saveImage();
	}
}
