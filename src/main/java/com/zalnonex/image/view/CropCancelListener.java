/*
 * Ends the crop screen by finishing the fragment's host activity, without storing a bitmap or
 * setting a result.
 */
package com.zalnonex.image.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Cancels cropping by finishing the activity.
 */
final class CropCancelListener implements OnClickListener {
  final CropImageFragment fragment;

  CropCancelListener(CropImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }
}
