/*
 * Shrinks all four margins of a view in a RelativeLayout linearly to zero. The starting values
 * come from the caller, not from the view's current margins.
 */
package scm.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public final class MarginAnimation extends Animation {
	final AnimationFactory owner;
	final View view;
	final int initialLeft;
	final int initialRight;
	final int initialTop;
	final int initialBottom;

	public MarginAnimation(AnimationFactory owner, View view, int initialLeft, int initialRight, int initialTop, int initialBottom) {
		super();
		this.owner = owner;
		this.view = view;
		this.initialLeft = initialLeft;
		this.initialRight = initialRight;
		this.initialTop = initialTop;
		this.initialBottom = initialBottom;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		// The layout params must be RelativeLayout.LayoutParams, or the cast throws
		// ClassCastException.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();

		if (interpolatedTime >= 1f) {
			lp.leftMargin = lp.rightMargin = lp.topMargin = lp.bottomMargin = 0;
		} else {
			// An initialLeft of 40 at time 0.75 gives 10; the final frame sets exactly 0, so
			// truncation leaves no leftover margin.
			lp.leftMargin = (int)(initialLeft * (1f - interpolatedTime));
			lp.rightMargin = (int)(initialRight * (1f - interpolatedTime));
			lp.topMargin = (int)(initialTop * (1f - interpolatedTime));
			lp.bottomMargin = (int)(initialBottom * (1f - interpolatedTime));
		}

		view.requestLayout();
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
