/*
 * Reopens the last remembered image by passing its stored URI and optional metadata to the picker,
 * then logs a last-image pick.
 */
package com.appspot.swisscodemonkeys.picker;

import android.net.Uri;
import android.view.View;

import com.zalnonex.image.proto.Label;

/**
 * Listener for clicks on the image picker's 'last image button'.
 */
public final class LastImageClickListener implements View.OnClickListener {
    final ImagePicker picker;

    public LastImageClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        Label lastImage = picker.getLastImage();
        Uri uri = Uri.parse(lastImage.getText());
        // If the label has no stored data, null is passed, so the intent carries no metadata
        // extra.
        byte[] data = lastImage.hasData() ? lastImage.data_.toByteArray() : null;
        picker.startSelectPhoto(uri, data);
        ImagePicker.logPick("last_image");
    }
}
