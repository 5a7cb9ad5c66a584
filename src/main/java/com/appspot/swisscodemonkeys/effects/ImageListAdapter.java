/*
 * Feeds a list view with one row per effect. Each row shows the effect's localized name, an
 * optional overlay and a thumbnail made by applying the effect to thumbnailSource. getView reuses
 * rows through ImageListViewHolder and shows a cached thumbnail if there is one. Otherwise it
 * starts a ThumbnailLoadTask that fills the row and the position-keyed cache later. clearCache
 * empties that cache and hands its bitmaps to the BitmapPool.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.BackgroundTask;
import common.Cache;
import common.LimitedCache;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

import java.util.ArrayList;
import java.util.List;

public final class ImageListAdapter extends BaseAdapter {

    /**
     * The effects shown in the list.
     */
    public List<Effect> items;

    /**
     * The pool that receives recycled thumbnails.
     */
    public final BitmapPool imageCache;

    /**
     * Cache of effect thumbnails by list position.
     */
    final Cache<Integer, Bitmap> bitmapCache = new LimitedCache<Integer, Bitmap>(
            30);

    /**
     * The current style configuration.
     */
    public final ImageListStyle style;

    /**
     * The context in which this adapter lives.
     */
    public final Context context;

    /**
     * An optional drawable provider.
     */
    public EffectDrawableProvider drawableProvider;

    public Bitmap selectedBitmap;

    /**
     * The source bitmap the effects are applied to.
     */
    public Bitmap thumbnailSource;

    public ImageListAdapter(Context context) {
        this(context, new ImageListStyle());
    }

    /**
     * Creates a new {@link ImageListAdapter}.
     */
    private ImageListAdapter(Context context, ImageListStyle style) {
        imageCache = BitmapPool.getInstance();
        this.context = context;
        this.style = style;
    }

    /**
     * Returns the {@link Effect} at the given position.
     */
    public final Effect getEffectAt(int position) {
        return items.get(position);
    }

    /**
     * Clear bitmap cache.
     */
    public final void clearCache() {
        // Copy the cached bitmaps before clearing, then hand them to the pool.
        ArrayList<Bitmap> copy = new ArrayList<Bitmap>(
                bitmapCache.values());
        // The copy keeps the bitmaps reachable after the cache is emptied. Clearing before
        // recycling means getView can no longer pick up a bitmap that is passed to the pool.
        bitmapCache.clear();
        imageCache.recycleAll(copy);
    }

    @Override
    public final int getCount() {
        // No rows are shown until both items and thumbnailSource are set, so getView never starts
        // a thumbnail task with a null source.
        return items == null || thumbnailSource == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getEffectAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    style.itemLayout, null);
            holder = new ImageListViewHolder();
            holder.root = convertView;
            holder.label = (TextView) convertView
                    .findViewById(style.labelId);
            holder.image = (ImageView) convertView
                    .findViewById(style.imageId);
            holder.overlay = (ImageView) convertView
                    .findViewById(style.overlayId);
            convertView.setTag(holder);
        } else
            holder = (ImageListViewHolder) convertView.getTag();
        // Stored so that ThumbnailLoadTask can tell whether this recycled row still shows the
        // position it loaded for. If the row is reused for position 7, the result computed for
        // position 3 is dropped.
        holder.position = position;

        // Ensure the right bitmap is shown.
        Bitmap bitmap = bitmapCache.get(position);

        Effect effect = items.get(position);

        holder.label.setText(ImageEffects.getLocalizedName(context, effect.getName()));
        // Set even on a cache miss, because null clears the thumbnail left over from the row's
        // previous position until the task delivers the new one.
        holder.image.setImageBitmap(bitmap);

        // Without a provider, the overlay keeps whatever the layout or the recycled row last
        // showed.
        if (drawableProvider != null) {
            Drawable drawable = drawableProvider.getDrawable(effect);
            holder.overlay.setImageDrawable(drawable);
        }

        // Every cache miss starts a new task, so a position scrolled past twice before its
        // thumbnail arrives is computed twice.
        if (bitmap == null) {
            ThumbnailLoadTask task = new ThumbnailLoadTask(this, effect, thumbnailSource,
                    holder, position);
            task.executeOnExecutor(BackgroundTask.EXECUTOR, new Void[0]);
        }

        return holder.root;
    }
}
