package appbrain.internal;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

// Expands the hidden text view to its measured width, or collapses a visible one.
final class ExpandCollapseListener implements View.OnClickListener {
  final TextView textView;
  final scm.ui.AnimationFactory owner;

  ExpandCollapseListener(TextView view, scm.ui.AnimationFactory factory) {
    this.textView = view;
    this.owner = factory;
  }

  @Override
  public final void onClick(View view) {
    if (this.textView.getVisibility() == View.GONE) {
      scm.ui.AnimationFactory factory = this.owner;
      View view1 = this.textView;
      // Taps during a running animation are ignored, so two width animations never compete.
      if (view1.getAnimation() == null || view1.getAnimation().hasEnded()) {
        // The view is measured unconstrained to get its full natural width as the animation
        // target.
        view1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = view1.getMeasuredWidth();
        Animation animation = new scm.ui.ExpandWidthAnimation(factory, view1, measuredWidth);
        view1.setVisibility(View.VISIBLE);
        // Width starts at 1 pixel, so the view grows from almost nothing instead of appearing at
        // full width first.
        view1.getLayoutParams().width = 1;
        view1.requestLayout();
        // Both directions run for 200 ms.
        animation.setDuration(200);
        view1.startAnimation(animation);
      }
    } else {
      scm.ui.AnimationFactory factory = this.owner;
      View view1 = this.textView;
      if (view1.getAnimation() == null || view1.getAnimation().hasEnded()) {
        view1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = view1.getMeasuredWidth();
        Animation animation = new scm.ui.CollapseWidthAnimation(factory, view1, measuredWidth);
        view1.setVisibility(View.VISIBLE);
        animation.setDuration(200);
        view1.startAnimation(animation);
      }
    }
  }
}
