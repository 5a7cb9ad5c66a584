/*
 * Turns a dialog button tap into DeleteFileDialog.deleteFile, using the dialog and the path fixed
 * when the listener was built.
 */
package com.zalnonex.photofx.fragment;

import android.content.DialogInterface;

/**
 * Deletes the file once the user confirms.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final DeleteFileDialog dialog;
	final String path;

	DeleteConfirmListener(DeleteFileDialog dialog, String path) {
		this.dialog = dialog;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		// The which argument is ignored, so any button this listener is attached to deletes the
		// file.
		DeleteFileDialog.deleteFile(dialog, path);
	}
}
