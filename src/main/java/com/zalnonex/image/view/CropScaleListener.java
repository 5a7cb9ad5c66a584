/*
 * Resizes the crop selection about its own center on a pinch gesture, then restores the aspect
 * ratio.
 */
package com.zalnonex.image.view;

import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;

final class CropScaleListener extends SimpleOnScaleGestureListener {
  final CropImageView view;

  CropScaleListener(CropImageView view) {
    this.view = view;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    float scale = detector.getScaleFactor();
    float centerX = view.cropRect.centerX();
    float centerY = view.cropRect.centerY();

    // Each edge's distance from the center is multiplied by the factor: center x 100, left 60 and
    // factor 1.5 give left 100 - 1.5 * 40 = 40, then clamping bounds it.
    view.clampLeft(centerX - scale * (centerX - view.cropRect.left));
    view.clampRight(centerX - scale * (centerX - view.cropRect.right));
    view.clampTop(centerY - scale * (centerY - view.cropRect.top));
    view.clampBottom(centerY - scale * (centerY - view.cropRect.bottom));

    // ALL makes enforceAspectRatio trim width or height evenly about the center.
    view.enforceAspectRatio(CropHandle.ALL);
    return true;
  }
}
