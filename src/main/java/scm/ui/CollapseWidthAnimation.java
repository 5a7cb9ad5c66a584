/*
 * Shrinks a view's width linearly from originalWidth to zero, then hides it with GONE and resets
 * its width to WRAP_CONTENT.
 */
package scm.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseWidthAnimation extends Animation {
	final AnimationFactory owner;
	final View view;
	final int originalWidth;

	public CollapseWidthAnimation(
			AnimationFactory owner, View view,
			int originalWidth) {

		super();
		this.owner = owner;
		this.view = view;
		this.originalWidth = originalWidth;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		if (interpolatedTime >= 1f) {
			view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setVisibility(View.GONE);
			return;
		}

		// An originalWidth of 200 at time 0.25 gives 150; near the end the cast truncates to 0,
		// which is handled like the final frame.
		int newWidth = (int)(originalWidth * (1f - interpolatedTime));

		if(newWidth == 0) {
			view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setVisibility(View.GONE);
		} else {
			view.getLayoutParams().width = newWidth;
			view.requestLayout();
		}
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
