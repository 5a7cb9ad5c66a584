package com.appspot.swisscodemonkeys.effects;

/**
 * Resource ids used by ImageListAdapter to inflate items and find their views; each field can be
 * overwritten before use.
 */
public final class ImageListStyle {
    /**
     * The layout inflated for each item.
     */
    public int itemLayout = com.appspot.swisscodemonkeys.res.LayoutIds.effectListItem;

    /**
     * The id of the item's image view.
     */
    public int imageId = com.appspot.swisscodemonkeys.R.id.image;

    /**
     * The id of the item's label text view.
     */
    public int labelId = com.appspot.swisscodemonkeys.R.id.label;

    /**
     * The id of the item's overlay image view.
     */
    public int overlayId = com.appspot.swisscodemonkeys.R.id.overlay;

}
