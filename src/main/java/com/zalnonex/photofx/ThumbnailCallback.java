package com.zalnonex.photofx;

import android.graphics.Bitmap;

import common.Callback;

/**
 * Loads the thumbnail image in a callback.
 */
final class ThumbnailCallback implements Callback {

	final HistoryAdapter adapter;
	final ViewHolder holder;
	final int position;

	/**
	 * The position is fixed when the request is made. holder.position changes whenever the row is
	 * rebound.
	 */
	ThumbnailCallback(HistoryAdapter adapter, ViewHolder holder, int position) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onResult(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (this.holder.position == this.position) {
			// Ensure that this view is still used for the same position to
			// handle recycling.
			this.holder.thumbnail.setImageBitmap(bitmap);
		}
	}
}
