/*
 * Grows a view's width linearly up to targetWidth, with a floor of 1 pixel, and makes the view
 * visible on every frame.
 */
package scm.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandWidthAnimation extends Animation {
	final AnimationFactory owner;
	final View view;
	final int targetWidth;

	public ExpandWidthAnimation(
			AnimationFactory owner, 
			View view, int targetWidth) {

		super();
		this.owner = owner;
		this.view = view;
		this.targetWidth = targetWidth;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		view.setVisibility(View.VISIBLE);

		// The last frame switches to WRAP_CONTENT, so the final width comes from the content
		// rather than from targetWidth.
		if (interpolatedTime >= 1f) {
			view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			// A targetWidth of 300 gives 1 at time 0 and 150 at time 0.5.
			view.getLayoutParams().width = Math.max(1, (int)(targetWidth * interpolatedTime));
		}

		view.requestLayout();
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
