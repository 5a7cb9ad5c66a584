/*
 * Turns pinch updates into moves and zooms of a TouchImageView's matrix, and ignores pinches while
 * the view animates. Each update clamps the scale step and stops zooming in past a limit. When the
 * pinch ends, the view snaps back into bounds. onPinchBegin returns false while the view animates,
 * so the view decides whether a pinch may start.
 */
package com.appspot.swisscodemonkeys.effects.app;

/**
 * Handles pinch-zoom events for a {@link TouchImageView}.
 */
final class ZoomGestureListener extends SimplePinchListener {
	/**
	 * The view.
	 */
	final TouchImageView view;
	/**
	 * The view's corners, mapped by its matrix.
	 */
	private final float[] corners = new float[4];

	ZoomGestureListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public final void onPinchEnd() {
		if (!view.animating) {
			view.snapToBounds();
		}
	}

	@Override
	public final boolean onPinchUpdate(PinchDetector pinchDetector) {
		if (view.animating) {
			return false;
		}
		float scaleFactor = pinchDetector.getScaleFactor();
		// Reuses the corners buffer on each update, so a pinch allocates no arrays.
		view.mapCorners(corners, view.matrix);
		float currentScale = view.getScale(corners);
		// Clamps one step to [0.1, 5]: a factor of 7 scales by 5, and a factor of 0.05 scales by
		// 0.1.
		float scale = Math.min(scaleFactor, 5.0F);
		scale = Math.max(scale, 0.1F);
		// The pan is applied even when the zoom below is skipped.
		view.matrix.postTranslate(pinchDetector.getMoveX(), pinchDetector.getMoveY());
		// At a scale of 25 or more, only zoom-out steps pass: at 30 a factor of 1.2 is dropped,
		// but 0.8 is applied.
		if (currentScale < 25.0F || scale < 1) {
			view.matrix.postScale(scale, scale, pinchDetector.getFocusX(),
					pinchDetector.getFocusY());
		}
		view.matrixDirty = true;
		view.invalidate();
		return true;
	}

	@Override
	public final boolean onPinchBegin(PinchDetector pinchDetector) {
		if (view.animating) {
			return false;
		} else {
			return view.onPinchStart(pinchDetector);
		}
	}
}
