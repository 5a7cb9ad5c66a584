package com.zalnonex.photofx;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.zalnonex.R;
import com.zalnonex.image.BitmapStore;

import common.Callback;

/**
 * Stores the bitmap delivered to the editor.
 */
final class EditorSaveCallback implements Callback {
	
	final EditorActivity activity;
	
	EditorSaveCallback(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object o) {
		Bitmap result = (Bitmap) o;
		// The store is updated even when the result is null. The warning comes after that.
		BitmapStore.getInstance().setBitmap(this.activity, result);
		if (result == null) {
			// No bitmap was delivered. Warn the user.
			Toast.makeText(this.activity, R.string.bitmap_error, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
