/*
 * Keeps a subclass's bitmap field in step with BitmapStore: while resumed it listens for the
 * store's local broadcast, and on resume or on each broadcast it re-reads the store, calling
 * onBitmapChanged only when the stored reference differs from the one held.
 */
package com.zalnonex.image;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

/** Base class for all fragments that need to use the updated Bitmap.*/
public abstract class BaseBitmapFragment extends Fragment {

    public Bitmap bitmap;
    private final BroadcastReceiver bitmapReceiver = new BitmapReceiver(this);

    void refreshBitmap() {
        Bitmap b = BitmapStore.getInstance().getBitmap();
        // The comparison is by reference, so storing the same Bitmap again does nothing, while a
        // change to null still calls onBitmapChanged.
        if (bitmap != b) {
            bitmap = b;
            onBitmapChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the refresh means a bitmap set between the two calls is still
        // announced, while the refresh picks up any bitmap set while paused.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bitmapReceiver, new IntentFilter(BitmapStore.newBitmapAction));
        refreshBitmap();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bitmapReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes the next onResume report the stored bitmap to the new view,
        // unless the store holds null.
        bitmap = null;
    }

    protected abstract void onBitmapChanged();
}
