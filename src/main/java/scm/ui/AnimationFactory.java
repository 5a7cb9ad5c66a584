/*
 * Keeps a reference to its parent view group and builds the horizontal slide used when ad views
 * are swapped.
 */
package scm.ui;

import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationFactory {
	private ViewGroup parent;

	public AnimationFactory(ViewGroup parent) {
		this.parent = parent;
	}

	public static Animation createSlideAnimation(float startXParent, float endXParent) {
		// x values are fractions of the animated view's own width, so -1 is one full width to the
		// left; y does not move.
		Animation a = new TranslateAnimation(
				/*Animation.RELATIVE_TO_SELF*/1,
				startXParent,

				/*Animation.RELATIVE_TO_SELF*/1, 
				endXParent,
				/*Animation.RELATIVE_TO_SELF*/1,
				0f,
				/*Animation.RELATIVE_TO_SELF*/1,
				0f);

		a.setDuration(500);
		// Fill-after keeps the view at its end offset after the animation stops.
		a.setFillAfter(true);
		a.setInterpolator(new AccelerateInterpolator());
		a.startNow();

		return a;
	}
}
