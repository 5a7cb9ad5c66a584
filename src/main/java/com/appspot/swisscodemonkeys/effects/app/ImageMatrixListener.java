/*
 * Receives one gesture's lifecycle: a start call, then transform updates carrying two points and a
 * radius, then an end call.
 */
package com.appspot.swisscodemonkeys.effects.app;

/**
 * Listener for transformations of TouchImageView.
 */
public interface ImageMatrixListener {
	public void onGestureStart();

	public void onTransform(float newX, float newY, float x, float y, float radius);

	public void onGestureEnd();
}
