/*
 * Forwards every broadcast it receives to its fragment's refreshBitmap and ignores the intent's
 * contents; BaseBitmapFragment registers it under BitmapStore.newBitmapAction only while resumed.
 */
package com.zalnonex.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Broadcast Receiver for the "new bitmap" action.*/
final class BitmapReceiver extends BroadcastReceiver {
    final BaseBitmapFragment fragment;

    BitmapReceiver(BaseBitmapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.refreshBitmap();
    }
}
