package com.zalnonex.photofx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/***
 * Refreshes the file list in the history activity when an update broadcast is
 * received.
 */
final class HistoryRefreshReceiver extends BroadcastReceiver {
	
	final HistoryActivity activity;

	HistoryRefreshReceiver(HistoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Any broadcast received rebuilds the list. The intent's contents are never read.
		this.activity.refreshFileList();
	}
}
