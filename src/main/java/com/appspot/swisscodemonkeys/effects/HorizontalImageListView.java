/*
 * Gives the shared horizontal list the effect-list look. Every constructor runs the same setup,
 * and item clicks are wrapped in HorizontalItemClickAdapter before they reach the base list.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.util.AttributeSet;

import common.HorizontalListView;

/**
 * An image list view supporting a horizontal layout.
 */
public class HorizontalImageListView extends HorizontalListView implements
        ItemListView {

    public HorizontalImageListView(Context context) {
        super(context);
        setupContainer();
    }

    public HorizontalImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupContainer();
    }

    public HorizontalImageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupContainer();
    }

    /**
     * Sets the image-list background color and turns off saved instance state, so the framework
     * does not restore this list after it is recreated.
     */
    private void setupContainer() {
        setBackgroundColor(getResources().getColor(
                com.appspot.swisscodemonkeys.res.ColorIds.imageListBackground));
        setSaveEnabled(false);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setOnItemClickListener(new HorizontalItemClickAdapter(this,
                listener));
    }

}
