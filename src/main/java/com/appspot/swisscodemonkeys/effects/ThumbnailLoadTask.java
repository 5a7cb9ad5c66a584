/*
 * Computes one effect thumbnail for an ImageListAdapter row and then puts it into that row, but
 * only if the row still shows the same position. Successful results are cached, and a null result
 * shows a failure toast.
 */
package com.appspot.swisscodemonkeys.effects;

import android.graphics.Bitmap;
import android.widget.Toast;

import common.BackgroundTask;

import com.appspot.swisscodemonkeys.image.effects.Effect;

final class ThumbnailLoadTask extends BackgroundTask {
        final ImageListAdapter adapter;
        final Effect effect;
        final Bitmap source;
        final ImageListViewHolder holder;
        final int position;

        ThumbnailLoadTask(ImageListAdapter adapter, Effect effect,
                Bitmap source, ImageListViewHolder holder, int position) {
            super();
            this.adapter = adapter;
            this.effect = effect;
            this.source = source;
            this.holder = holder;
            this.position = position;
        }

        @Override
        protected final Object doInBackground() {
            return applyEffect();
        }

        @Override
        protected final void onPostExecute(Object result) {
            final Bitmap bitmap = (Bitmap) result;
            // Ensure the view is still showing the same item.
            if (holder.position == position) {
                // Null is set too, which clears the image before the toast appears.
                holder.image.setImageBitmap(bitmap);
                if (bitmap == null) {
                    Toast.makeText(adapter.context,
                            com.appspot.swisscodemonkeys.R.string.effect_failed, Toast.LENGTH_SHORT).show();
                } else {
                    adapter.bitmapCache.put(position, bitmap);
                }
            }
        }

        private Bitmap applyEffect() {
            Bitmap result = null;
            try {
                // Running out of memory leaves result null, and onPostExecute reports that as a
                // failed effect. Other exceptions are printed and rethrown wrapped.
                result = effect.apply(source, false);
            } catch (OutOfMemoryError ignored) {
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
            return result;
        }
    }
