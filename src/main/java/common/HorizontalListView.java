/*
 * A horizontal scroll view that holds a single ListContainer child and shows a ListAdapter's items
 * through it. Adapter changes reach it through an AdapterChangeObserver, and click and long-click
 * listeners are kept in package-visible fields. Each scroll change records the left offset in
 * scrollPosition and posts the container's refreshRunnable.
 */
package common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
    
    public HorizontalListView(Context context) {
        super(context);
        setupContainer();
    }
    
    public HorizontalListView(Context context, AttributeSet attr) {
        super(context, attr);
        setupContainer();
    }
    
    public HorizontalListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setupContainer();
    }
    
    /**
     * The observer is moved from the old adapter to the new one, so only one adapter notifies this
     * view. The new adapter must not be null, since registerDataSetObserver is called on it.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        container.relayoutAll();
    }
    
    private void setupContainer() {
        this.setSaveEnabled(false);

        container = new ListContainer(this, getContext());
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    private final DataSetObserver dataSetObserver = new AdapterChangeObserver(this);
    
    ListContainer container;
    ListAdapter adapter;
    
    ListItemClickListener itemClickListener;
    ItemLongClickListener itemLongClickListener;
    
    int scrollPosition;
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.scrollPosition = l;
        // Posted rather than run directly, so the refresh happens after the current scroll
        // callback returns.
        container.post(container.refreshRunnable);
    }
    
    public void setOnItemClickListener(ListItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
