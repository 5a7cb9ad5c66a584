/*
 * Declares two native decoders that read a byte buffer into an int array or a Bitmap, optionally
 * mirrored; the static block runs the library check first.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public class DecodeYUV {
    static {
        ImageEffects.ensureLibraryLoaded();
    }

    private native void decodeYUVNative(int[] dst, byte[] src, int srcWidth, int srcHeight, boolean mirror);

    private native void decodeYUVNativeFroyo(Bitmap dst, byte[] src, boolean mirror);
}
