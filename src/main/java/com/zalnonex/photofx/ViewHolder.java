package com.zalnonex.photofx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views for each item in the history listview.
 */
final class ViewHolder {

	final HistoryAdapter adapter;
	ImageView thumbnail;
	TextView dateText;
	View deleteButton;
	/**
	 * This is the position last bound. Thumbnail callbacks compare against it to drop stale
	 * results.
	 */
	int position;

	ViewHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
