package common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The row of item views inside a HorizontalListView. */
final class ListContainer extends LinearLayout {
    final HorizontalListView owner;

    /** Redraws the items after a scroll. */
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    ListContainer(HorizontalListView owner, Context context) {
        super(context);
        this.owner = owner;
        setOrientation(HORIZONTAL);
    }

    /** Asks the adapter for every item view again, reusing the current ones. */
    void relayoutAll() {
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        if (owner.adapter == null) {
            return;
        }
        for (int i = 0; i < owner.adapter.getCount(); i++) {
            View child = owner.adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            ItemClickForwarder forwarder = new ItemClickForwarder(owner, i);
            child.setOnClickListener(forwarder);
            child.setOnLongClickListener(forwarder);
            addView(child);
        }
    }
}
