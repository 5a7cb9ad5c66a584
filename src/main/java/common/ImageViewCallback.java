/*
 * Wraps a caller's callback so a bitmap is shown only while the view's tag still equals this URL,
 * which keeps a reused view from showing an earlier request's image; a non-null wrapped callback
 * gets every result, null included.
 */
package common;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements Callback<Bitmap> {
    final ImageView view;
    final String url;
    final Callback<Bitmap> callback;

    ImageViewCallback(ImageView view, String url, Callback<Bitmap> callback) {
        this.view = view;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        if (bitmap != null && url.equals(view.getTag())) {
            view.setImageBitmap(bitmap);
        }
        if (callback != null) {
            callback.onResult(bitmap);
        }
    }
}
