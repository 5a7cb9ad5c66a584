package com.appspot.swisscodemonkeys.effects.app;

import com.appspot.swisscodemonkeys.effects.AnimationListener;

/**
 * Redraws the TouchImageView when a TouchImageView's matrix changes due to an
 * animation.
 */
final class TouchImageViewRedrawer implements AnimationListener {
	final TouchImageView view;

	TouchImageViewRedrawer(TouchImageView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(boolean isFinal) {
		// Set before invalidate so the redraw uses the animated matrix. onAnimationFinished runs
		// only on the final update.
		view.matrixDirty = true;
		view.invalidate();
		if (isFinal) {
			view.onAnimationFinished();
		}
	}
}
