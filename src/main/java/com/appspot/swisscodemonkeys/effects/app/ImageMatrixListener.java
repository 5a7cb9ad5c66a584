package com.appspot.swisscodemonkeys.effects.app;

/**
 * Listener for transformations of TouchImageView.
 */
public interface ImageMatrixListener {
	public void onGestureStart();

	public void onTransform(float dx, float dy, float scale, float scaleX, float scaleY);

	public void onGestureEnd();
}
