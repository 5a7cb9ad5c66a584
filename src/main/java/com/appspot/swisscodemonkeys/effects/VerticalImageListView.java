/*
 * A vertical ListView for the effect list, styled like the horizontal one, whose width shrinks to
 * the width of its first item. Item clicks are wrapped in VerticalItemClickAdapter.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * An image list view supporting a vertical layout.
 */
public class VerticalImageListView extends ListView implements ItemListView {

    public VerticalImageListView(Context context) {
        super(context);
        initView();
    }

    public VerticalImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalImageListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(
                com.appspot.swisscodemonkeys.res.ColorIds.imageListBackground));
        setSaveEnabled(false);
    }

    /**
     * The height comes from the normal ListView measure, but the width is replaced by the measured
     * width of a freshly built first item. An item measuring 96 pixels gives a 96-pixel list, and
     * an empty adapter gives width 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Adapter adapter = getAdapter();
        // Snap the list width to the actual width of the elements.
        if (adapter.getCount() > 0) {
            // A new view is built on every measure, because no convertView or parent is passed.
            View view = adapter.getView(0, null, null);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(view.getMeasuredWidth(),
                    getMeasuredHeight());
        } else
            setMeasuredDimension(0, getMeasuredHeight());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setOnItemClickListener(new VerticalItemClickAdapter(this,
                listener));
    }
}
