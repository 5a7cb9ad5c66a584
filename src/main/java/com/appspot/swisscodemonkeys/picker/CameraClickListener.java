/*
 * On click, starts the camera through ImageUtils from the picker's current activity, then records
 * a camera pick in analytics via ImagePicker.logPick.
 */
package com.appspot.swisscodemonkeys.picker;

import android.view.View;

import com.appspot.swisscodemonkeys.image.ImageUtils;

/**
 * Listener for clicks on the image picker's camera button.
 */
public final class CameraClickListener implements View.OnClickListener {
    final ImagePicker picker;

    public CameraClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        ImageUtils.startCamera(picker.activity);
        ImagePicker.logPick("camera");
    }
}
