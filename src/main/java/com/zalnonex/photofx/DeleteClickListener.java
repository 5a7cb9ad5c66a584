/*
 * Binds one history row's delete button to that row's file; a click opens the delete confirmation
 * dialog on the adapter's activity for the file's absolute path.
 */
package com.zalnonex.photofx;

import android.view.View;

import com.zalnonex.photofx.fragment.DeleteFileDialog;

import java.io.File;

/**
 * Handles the delete button clicks.
 */
final class DeleteClickListener implements View.OnClickListener {

	final HistoryAdapter adapter;
	final File file;

	DeleteClickListener(HistoryAdapter adapter, File file) {
		this.adapter = adapter;
		this.file = file;
	}

	@Override
	public final void onClick(View v) {
		DeleteFileDialog.show(this.adapter.activity,
				this.file.getAbsolutePath());
	}
}
