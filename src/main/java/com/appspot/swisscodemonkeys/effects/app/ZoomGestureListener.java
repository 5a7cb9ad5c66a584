package com.appspot.swisscodemonkeys.effects.app;

/**
 * Handles pinch-zoom events for a {@link TouchImageView}.
 */
final class ZoomGestureListener extends SimpleTouchListener {
	/**
	 * The view.
	 */
	final TouchImageView view;
	/**
	 * An array used to query the view's transformation matrix.
	 */
	private final float[] matrixValues = new float[4];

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
		float angle = pinchDetector.getAngle();
		view.mapCorners(matrixValues, view.matrix);
		float currentScale = view.getScale(matrixValues);
		float newAngle = Math.min(angle, 5.0F);
		newAngle = Math.max(newAngle, 0.1F);
		view.matrix.postTranslate(pinchDetector.getMoveX(), pinchDetector.getMoveY());
		if (currentScale < 25.0F || newAngle < 1) {
			view.matrix.postScale(newAngle, newAngle, pinchDetector.getFocusX(),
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
