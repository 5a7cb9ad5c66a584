/*
 * Stores the fragment's whole bitmap, passed through ImageUtils.rotateBitmap, with no cropping.
 */
package com.zalnonex.image.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.image.BitmapStore;

/**
 * Stores the source, uncropped.
 */
final class CropUseOriginalListener implements OnClickListener {
  final CropImageFragment fragment;

  CropUseOriginalListener(CropImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Unlike the confirm listener, this neither sets a result nor finishes the activity.
    BitmapStore.getInstance().setBitmap(fragment.getActivity(), ImageUtils.rotateBitmap(fragment.bitmap));
  }
}
