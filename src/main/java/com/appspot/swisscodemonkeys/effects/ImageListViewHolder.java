package com.appspot.swisscodemonkeys.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A holder to enable efficient recycling of views in a {@link ImageListAdapter}
 * .
 */
final class ImageListViewHolder {
    /**
     * The item view that owns this holder through its tag. ThumbnailLoadTask compares position
     * with its own to drop stale results.
     */
    public View root;
    /**
     * The position in the list this view currently shows.
     */
    public int position;
    /**
     * To cache the label within the view.
     */
    public TextView label;
    /**
     * To cache the image within the view.
     */
    public ImageView image;
    /**
     * To cache the overlay within the view.
     */
    public ImageView overlay;

    ImageListViewHolder() {
        // nop
    }
}
