/*
 * Sits between a CompatViewPager and its pageChangeListener field. Each event is forwarded when
 * that listener is set, and a selection first calls findScrollViews, so the new page's scroll
 * views are found before the listener runs.
 */
package common;

import android.support.v4.view.ViewPager;

/** Passes page changes on to the pager's listener and finds the scroll strips of a new page. */
final class PageChangeRelay implements ViewPager.OnPageChangeListener {
    final CompatViewPager pager;

    PageChangeRelay(CompatViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Runs before the forwarded call, and even when no listener is set.
        pager.findScrollViews();
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.pageChangeListener != null) {
            pager.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
