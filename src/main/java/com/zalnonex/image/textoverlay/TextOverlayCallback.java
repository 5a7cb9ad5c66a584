package com.zalnonex.image.textoverlay;

/**
 * An event strategy, that allows viewing the touch input
 * in terms of user actions.
 */
public interface TextOverlayCallback {
  /**
   * Called when the view has been reset.
   */
  public void onReset();
  
  /**
   * Called on a user scale gesture.
   */
  public void onScale(float scaleFactor);
  
  /**
   * Called on a user move gesture in the view coordinate system.
   */
  public void onMove(float dx, float dy);

  /**
   * Called on a size change in the view.
   */
  public void onSizeChanged(int w, int h);

  /**
   * Returns true if the overlay was hit at the given point.
   */
  public boolean onHitTest(float x, float y);
}
