/*
 * Waits for the image view's first valid size, then builds a downscaled preview copy of the
 * original that fits the view. The copy and the effect go to ModifyEffectView, and the effect's
 * strength is set to the same scale. A missing original or an out-of-memory error ends the
 * activity instead.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import common.CompatImageView;
import common.OnSizeChangedListener;

import com.appspot.swisscodemonkeys.image.BitmapPool;

/**
 * Scales the original bitmap and the effect to the image view's size once it
 * is known.
 */
public final class BitmapSizeListener implements OnSizeChangedListener {
	final ModifyEffectController controller;
	final CompatImageView imageView;

	public BitmapSizeListener(ModifyEffectController controller, CompatImageView imageView) {
		this.controller = controller;
		this.imageView = imageView;
	}

	@Override
	public final void onSizeChanged(int width, int height) {
		// Zero or negative sizes come before layout has finished, so they are skipped and the
		// listener stays registered.
		if (width <= 0 || height <= 0) {
			return;
		}
		// Unregisters itself so the preview is built only once, on the first valid size.
		imageView.setOnSizeChangedListener(null);

		if (controller.originalBitmap == null) {
			controller.activity.finish();
		} else {
			// Fits the bitmap into the view and never enlarges it: a 2000x1000 original in a
			// 500x400 view gives min(1, 0.25, 0.4) = 0.25, so the copy is 500x250.
			float scale = Math.min(1, Math.min(width / (float) controller.originalBitmap.getWidth(),
					height / (float) controller.originalBitmap.getHeight()));
			controller.effect.setStrength(scale);
			try {
				ModifyEffectView modifyView = controller.modifyView;
				BitmapPool pool = BitmapPool.getInstance();
				Bitmap original = controller.originalBitmap;
				Matrix matrix = new Matrix();
				matrix.setScale(scale, scale);
				Bitmap bitmap = pool.obtainBitmapWithConfig(Math.round(original.getWidth() * scale),
						Math.round(scale * original.getHeight()), Bitmap.Config.ARGB_8888);
				pool.getCanvas(bitmap).drawBitmap(original, matrix, pool.bitmapPaint);
				modifyView.set(bitmap, controller.effect);
			} catch (OutOfMemoryError e) {
				controller.activity.setResult(Activity.RESULT_FIRST_USER);
				controller.activity.finish();
			}
		}
	}
}
