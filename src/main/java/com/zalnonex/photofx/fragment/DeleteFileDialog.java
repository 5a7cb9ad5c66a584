/*
 * Asks the user to confirm deleting one file and then performs the deletion. show() stores the
 * path in the fragment arguments under "path", so the path survives the dialog being recreated.
 * onCreateDialog reads the path back and binds it to DeleteConfirmListener on the confirm button.
 * deleteFile removes the file, requests a media scan of its URI and then sends ACTION_DELETED over
 * the app-local broadcast manager.
 */
package com.zalnonex.photofx.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.R;

import java.io.File;

/**
 * Handles deleting files and broadcasting the result.
 */
public class DeleteFileDialog extends DialogFragment {

	public static final String TAG = DeleteFileDialog.class.getName();
	/**
	 * Built from the class name, so the action string is unique to this dialog.
	 */
	public static final String ACTION_DELETED = TAG + ".ACTION_DELETED";

	public static void show(FragmentActivity fa, String path) {
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		DeleteFileDialog dialog = new DeleteFileDialog();
		dialog.setArguments(bundle);
		dialog.show(fa.getSupportFragmentManager(), TAG);
	}

	/**
	 * Deletes the file and broadcasts {@link #ACTION_DELETED}.
	 */
	static void deleteFile(DeleteFileDialog dialog, String path) {
		File file = new File(path);
		file.delete();
		// The media scan is requested after the delete, so the scan sees the file already gone.
		ImageUtils.scanMediaFile(dialog.getActivity(), Uri.fromFile(file));
		LocalBroadcastManager.getInstance(dialog.getActivity()).sendBroadcast(
				new Intent(ACTION_DELETED));
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		final String path = arguments.getString("path");

		// Build the dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setMessage(R.string.delete_file_message);
		b.setPositiveButton(R.string.delete_file_confirm, new DeleteConfirmListener(this, path));
		b.setNegativeButton(R.string.delete_file_cancel, null);

		// Return the dialog.
		Dialog dialog = b.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
