/*
 * Listens to the outgoing ad view's animation; when it ends, posts a RemoveViewTask to the
 * SCMView, which detaches the old view and tells its handle that it was hidden.
 */
package ads.analytics;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes the old ad view once its animation has ended.
 *
 */
final class FadeOutListener implements Animation.AnimationListener {
    final SCMView view;
    final View ad;
    final AdViewCallback handle;
    FadeOutListener(SCMView view, View ad, AdViewCallback handle) {
        this.view = view;
        this.ad = ad;
        this.handle = handle;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting runs the removal as a later message on the view's queue instead of inside this
        // callback.
        view.post(new RemoveViewTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
