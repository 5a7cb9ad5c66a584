/*
 * Builds and places a loaded ad's view in the loader's SCMView; AdLoaderThread posts it through
 * the view's handler. While the paused flag is false, the slot is emptied and the new view fades
 * in. After that, a single existing child is kept so SCMView.swapAdViews can move from old to new.
 * A null ad or a failed createView empties the slot instead.
 */
package ads.analytics;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import common.AdRequestContext;
import common.ErrorReporter;
import scm.ui.AnimationFactory;

/**
 * A UI work item to show the next ad in the slot.
 *
 */
final class AdDisplayTask implements Runnable {
	final AdLoaderThread loader;
	final AdViewCallback ad;
	AdDisplayTask(AdLoaderThread loader, AdViewCallback ad) {
		this.loader = loader;
		this.ad = ad;
	}
	@Override
	public final void run() {
		View view = null;
		if (ad != null) {
			// Any Throwable from createView is reported with the request context, and view stays
			// null, so the slot is emptied below.
			try {
				view = ad.createView();
			} catch (Throwable e) {
				e.printStackTrace();
				Context context = loader.view.getContext();
				
		        String details = ErrorReporter.describe(AdRequestContext
		                .getInstance(context), e,
		                "Exception in creating ad.");
		        ErrorReporter.report(context.getApplicationContext(), details);
			}
		}
		if (view != null) {
			if (!loader.view.paused) {
				loader.view.removeAllViews();
				loader.view.addView(view);
				AnimationFactory animationFactory = loader.view.animations;
				Animation fa = new AlphaAnimation(0.0f, 1.0f);
				fa.setDuration(500);
				fa.startNow();
				fa.setFillAfter(true);
				fa.setInterpolator(new AccelerateInterpolator());
				view.startAnimation(fa);
			} else {
				// With exactly one child, the old view stays attached next to the new one for the
				// swap; zero or several children are cleared first.
				if (loader.view.getChildCount() == 1) {
					View old = loader.view.getChildAt(0);
					loader.view.addView(view);
					SCMView.swapAdViews(loader.view, loader.view.adHandle, old, view);
				} else {
					loader.view.removeAllViews();
					loader.view.addView(view);
				}
				view.requestLayout();
			}
			// Setting paused to true sends the next successful load down the swap branch.
			loader.view.adHandle = ad;
			loader.view.paused = true;
		} else {
			// Resetting paused means the next ad is faded in fresh.
			loader.view.removeAllViews();
			loader.view.adHandle = null;
			loader.view.paused = false;
		}
		loader.view.invalidate();
		// Runs on every path, so each load is ended whether or not an ad was shown.
		SCMView.finishLoading(loader.view);
	}
}
