/*
 * On click, opens image picking through ImageUtils from the picker's current activity, then
 * records a gallery pick in analytics via ImagePicker.logPick.
 */
package com.appspot.swisscodemonkeys.picker;

import android.view.View;

import com.appspot.swisscodemonkeys.image.ImageUtils;

/**
 * Listener for clicks on the image picker's gallery button.
 */
public final class GalleryClickListener implements View.OnClickListener {
    final ImagePicker picker;

    public GalleryClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        ImageUtils.startPickImage(picker.activity);
        ImagePicker.logPick("gallery");
    }
}
