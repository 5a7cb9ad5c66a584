/*
 * A ViewPager that does not intercept touches landing inside any nested HorizontalScrollView, so
 * that view handles them instead of paging. It also catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the base touch handling. The scroll views are found on
 * the first intercept by a recursive walk of the child tree and then cached.
 */
package common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CompatViewPager extends ViewPager {
    public CompatViewPager(Context c) { 
        super(c);
        installPageListener();
    }
    public CompatViewPager(Context c, AttributeSet a) {
        super(c, a);
        installPageListener();
    }
    
    /**
     * The walk stops descending at a HorizontalScrollView, so a scroll view nested inside another
     * one is not collected.
     */
    private void collectScrollViews(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof HorizontalScrollView) {
                scrollViews.add(v);
            }
            else if (v instanceof ViewGroup){
                collectScrollViews((ViewGroup) v);
            }
        }
    }
    
    private void installPageListener() {
        super.setOnPageChangeListener(new PageChangeRelay(this));
    }

    /**
     * Rebuilds the list from scratch; children added later are found only if this is called again.
     */
    final void findScrollViews() {
        scrollViews = new ArrayList<View>();
        collectScrollViews(this);
    }
    
    private List<View> scrollViews;
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollViews == null) {
            findScrollViews();
        }
        
        for (View v : scrollViews) {
            // Both sides use screen coordinates, the view's screen position and the event's raw
            // position, so they compare correctly however deeply the view is nested.
            v.getLocationOnScreen(location);
            int sl = location[0];
            int st = location[1];
            int sr = sl + v.getWidth();
            int sb = st + v.getHeight();
            
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            
            // let horizontal scroll views handle their own touches
            if (x > sl && x <= sr && y > st && y <= sb) {
                return false;
            }
        }
        
        try {
            return super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    ViewPager.OnPageChangeListener pageChangeListener;
    
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Does not call the base setter, so the PageChangeRelay registered in the constructors
        // stays in place; the listener passed in is only stored in the field.
        this.pageChangeListener = listener;
    }
    
    /**
     * Reused for each getLocationOnScreen call, so no array is allocated per child per touch
     * event.
     */
    private final int[] location = new int[2];
}
