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
   * Called when a touch goes down, in the view coordinate system.
   */
  public void onDown(float x, float y);

  /**
   * Called on a size change in the view.
   */
  public void onSizeChanged(int w, int h);

  /**
   * Called when a touch moves; returns true if it drags the overlay.
   */
  public boolean onDrag(float x, float y);
}
