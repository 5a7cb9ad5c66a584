/*
 * Background job for ImageLoader. It opens the URL's stream and decodes a bitmap on the worker
 * thread. Then, on the main thread, it caches a non-null bitmap under the URL and hands the
 * result, possibly null, to the callback.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask extends BackgroundTask {
    final ImageLoader loader;
    final String url;
    final Callback<Bitmap> callback;

    ImageLoadTask(ImageLoader loader, String url, Callback<Bitmap> callback) {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground() {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            // Any failure to open, read or decode, including running out of memory below, gives
            // null instead of an error.
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            loader.cache.put(url, bitmap);
        }
        callback.onResult(bitmap);
    }
}
