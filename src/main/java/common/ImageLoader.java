package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads images from URLs (http: or file:) in the background and keeps recent ones in memory. */
public class ImageLoader {
    private static ImageLoader instance;

    final Cache<String, Bitmap> cache = new LimitedCache<String, Bitmap>(40);

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Calls back on the main thread with the bitmap, or null if it could not be loaded. */
    public void load(String url, Callback<Bitmap> callback) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            callback.onResult(bitmap);
        } else {
            new ImageLoadTask(this, url, callback).execute();
        }
    }

    /** Shows the image in the view (unless the view was given another URL meanwhile), then calls back. */
    public void load(ImageView view, String url, Callback<Bitmap> callback) {
        view.setTag(url);
        load(url, new ImageViewCallback(view, url, callback));
    }

    public void displayImage(ImageView view, String url, int placeholderResId) {
        view.setImageResource(placeholderResId);
        load(view, url, null);
    }
}
