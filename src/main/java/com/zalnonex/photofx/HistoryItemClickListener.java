package com.zalnonex.photofx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Handles clicks on a history item. Clicking a history item will cause the file
 * to be loaded.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryActivity activity;

	HistoryItemClickListener(HistoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Start the editor with the file as the intent.
		File file = this.activity.adapter.getItem(position);
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(this.activity, EditorActivity.class);
		intent.setData(uri);
		// CLEAR_TOP reuses an editor already on the back stack instead of stacking another.
		// History then finishes, so back skips it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
