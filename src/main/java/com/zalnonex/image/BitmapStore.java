/*
 * Holds one process-wide Bitmap behind a lazily created singleton; setBitmap stores it and sends a
 * local broadcast with no extras, so listeners must call getBitmap to read the new value.
 */
package com.zalnonex.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-memory holder of the current Bitmap; announces each new one with a
 * local broadcast.
 */
public class BitmapStore {
    private static BitmapStore instance;
    public static final String newBitmapAction = BitmapStore.class.getName() + ".ACTION_NEW_BITMAP";

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized BitmapStore getInstance() {
        if (instance == null) {
            instance = new BitmapStore();
        }
        return instance;
    }

    private BitmapStore() {
    }

    private Bitmap bitmap;

    public final synchronized void setBitmap(Context context, Bitmap b) {
        // Stores before broadcasting, so a receiver calling getBitmap sees this value; setting the
        // same bitmap again still broadcasts, but fragments ignore an unchanged reference.
        bitmap = b;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(newBitmapAction));
    }

    public final synchronized Bitmap getBitmap() {
        return bitmap;
    }
}
