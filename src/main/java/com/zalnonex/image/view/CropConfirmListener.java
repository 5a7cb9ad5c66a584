/*
 * Stores the cropped bitmap, limited to the fragment's outputX and outputY when those are
 * positive, then reports success and closes the activity.
 */
package com.zalnonex.image.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnonex.image.BitmapStore;

/**
 * Return the crop, applying max width or height, if provided in the intent.
 */
final class CropConfirmListener implements OnClickListener {
  final CropImageFragment fragment;

  CropConfirmListener(CropImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // The bitmap is stored before setResult and finish, so it is in the store when the activity
    // closes.
    BitmapStore.getInstance().setBitmap(fragment.getActivity(),
        fragment.cropView.createCroppedBitmap(fragment.outputX, fragment.outputY));
    fragment.getActivity().setResult(Activity.RESULT_OK);
    fragment.getActivity().finish();
  }
}
