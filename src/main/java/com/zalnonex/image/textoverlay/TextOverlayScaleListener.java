package com.zalnonex.image.textoverlay;

import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;

/**
 * Listens to scale events, forwards them to
 * the view.
 */
final class TextOverlayScaleListener extends SimpleOnScaleGestureListener {
  /** The view we're bound to. */
  final TextOverlayView view;
  
  /**
   * Create a new listener.
   */
  TextOverlayScaleListener(TextOverlayView view) {
    this.view = view;
  }

  /**
   * Inform the handler of scale events.
   */
  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    // The factor is relative to the previous scale event. Returning true makes the detector take
    // the next factor from the current span.
    view.handler.onScale(detector.getScaleFactor());
    return true;
  }
}
