package com.zalnonex.image.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;

/**
 * Pager touch helper.
 */
public final class PagerTouchHelper {

  private ViewPager viewPager;
  private boolean pagerLookedUp;

  public PagerTouchHelper() {
  }

  /**
   * Disallows or allows intercepting the touch. We walk the hierarchy once, to see if 
   * the view is in a pager, and then cache the result.
   */
  public final void disallowInterceptTouch(View view, boolean disallow) {
    // The lookup runs only once. A view that is not under a pager on the first call keeps no
    // pager.
    if (!pagerLookedUp) {
      pagerLookedUp = true;
      ViewPager foundPager = null;
      while (true) {
        ViewParent viewParent = view.getParent();
        // Walks up the parents until a ViewPager or a parent that is not a View.
        if (viewParent instanceof ViewPager) {
          foundPager = (ViewPager) viewParent;
          break;
        } else if (viewParent instanceof View) {
          view = (View) viewParent;
        } else {
          break;
        }
      }
      this.viewPager = foundPager;
    }
    if (viewPager != null) {
      // This tells the pager whether it may intercept the current gesture.
      viewPager.requestDisallowInterceptTouchEvent(disallow);
    }
  }
}
