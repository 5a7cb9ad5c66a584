package com.appspot.swisscodemonkeys.effects;

public final class ImageListStyle {
    /**
     * The layout inflated for each item.
     */
    public int selectedStyle = com.appspot.swisscodemonkeys.res.DimenIds.layoutB;

    /**
     * The id of the item's image view.
     */
    public int labelStyle = com.appspot.swisscodemonkeys.R.id.image;

    /**
     * The id of the item's label text view.
     */
    public int textColor = com.appspot.swisscodemonkeys.R.id.label;

    /**
     * The id of the item's overlay image view.
     */
    public int iconStyle = com.appspot.swisscodemonkeys.R.id.overlay;

}
