/*
 * A click listener that starts HistoryActivity from the activity it was given. The editor attaches
 * it to its history button.
 */
package com.zalnonex.photofx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the history of saved pictures.
 */
final class HistoryClickListener implements View.OnClickListener {

	final Activity activity;

	HistoryClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, HistoryActivity.class));
	}
}
