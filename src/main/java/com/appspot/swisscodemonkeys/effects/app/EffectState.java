/*
 * Holds one shared, lazily created instance carrying the effect bitmap and the paint with which
 * EffectPaintView draws that bitmap over the base image.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class EffectState {
	
	private static EffectState instance = null;
	
	private EffectState() {
		imageCache = BitmapPool.getInstance();
	}
	
	public static EffectState getInstance() {
		if (instance == null) {
			instance = new EffectState();
		}
		return instance;
	}
	
	private final BitmapPool imageCache;
	Bitmap bitmap;
	Paint paint;
}
