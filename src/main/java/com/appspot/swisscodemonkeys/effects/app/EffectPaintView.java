/*
 * Paints an effect mask over an image on screen. The base image comes from BitmapStore and the
 * shared EffectState bitmap is drawn over it with the EffectState paint. In a paint mode,
 * EffectTouchHandler queues finger segments in a StrokeList. drawPendingStrokes then drains them
 * onto overlayCanvas, which must be set before any stroke is flushed. Pinch and pan handling come
 * from TouchImageView, and the content size is the larger of the two bitmaps in each dimension.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.zalnonex.image.BitmapStore;

import java.util.List;

public class EffectPaintView extends TouchImageView {

	private static final BitmapPool imageCache = BitmapPool.getInstance();

	final Paint colorPaint;
	final Paint effectPaint;
	final EffectState effectState;

	PaintMode mode;
	boolean touching;

	StrokeList strokes;
	protected Canvas overlayCanvas;

	private final Paint cursorPaint;
	/**
	 * Stroke width in image units for the current touch. A value of -1 marks no active gesture,
	 * which hides the cursor ring in drawImage.
	 */
	float brushRadius = -1f; // in image coordinates
	/**
	 * Multiplied by the per-touch radius that TouchImageView passes in, to give brushRadius.
	 */
	float fingerRadius = 30f;

	/**
	 * Reused buffer holding the stroke start and the current point, so the distance check
	 * allocates nothing per move.
	 */
	private final float[] tmpPoints = new float[4];

	/**
	 * Applied as colorPaint's alpha on each onTransform, so a change takes effect at the next
	 * finger move.
	 */
	int opacity = 255;
	
	/**
	 * setFingerRadius replaces this filter with one of radius fingerRadius / 4.
	 */
	private BlurMaskFilter blurFilter = new BlurMaskFilter(
			8, BlurMaskFilter.Blur.NORMAL);
	/**
	 * SRC writes the paint's color and alpha directly into the overlay instead of blending, so a
	 * stroke replaces the pixels under it.
	 */
	private static final PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

	public EffectPaintView(Context c) {
		this(c, null);
	}

	public EffectPaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mode = PaintMode.MOVE;
		effectState = EffectState.getInstance();

		colorPaint = createPaint(Color.WHITE, 3);
		colorPaint.setMaskFilter(blurFilter);
		colorPaint.setStyle(Paint.Style.FILL);
		colorPaint.setXfermode(srcXfermode);

		
		// With SRC, this transparent color writes transparent pixels wherever an effect stroke
		// passes.
		effectPaint = createPaint(Color.TRANSPARENT, 3);
		effectPaint.setMaskFilter(blurFilter);
		effectPaint.setStyle(Paint.Style.FILL);
		effectPaint.setXfermode(srcXfermode);

		cursorPaint = createPaint(Color.RED, 4);

		setTouchHandler(new EffectTouchHandler(this));
		strokes = new StrokeList();
	}

	private static Paint createPaint(int color, int width) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(false);
		p.setFilterBitmap(true);
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStrokeWidth(width);
		return p;
	}

	/**
	 * Returns the screen distance between the start of the first pending
	 * stroke and the given image point, or -1 if there is no pending stroke.
	 */
	protected final float distanceToLastStroke(float x, float y) {
		if (strokes.size() == 0) {
			return -1f;
		}
		float[] lastStart;
		if (strokes.count <= 0) {
			lastStart = null;
		} else {
			// Slot 0 holds the first segment added since the last takeStrokes, so the distance is
			// measured from where the pending run began.
			lastStart = strokes.strokes.get(0).start;
		}
		if (lastStart == null) {
			return -1f;
		} else {
			tmpPoints[0] = lastStart[0];
			tmpPoints[1] = lastStart[1];
			tmpPoints[2] = x;
			tmpPoints[3] = y;
			// matrix maps image to screen, so the result is in screen pixels; at zoom 2, image
			// points 5 apart give 10.
			matrix.mapPoints(tmpPoints);
			return distance(tmpPoints[0], tmpPoints[1], tmpPoints[2],
					tmpPoints[3]);
		}
	}

	protected final void drawPendingStrokes() {
		if (strokes.size() == 0) {
			return;
		}
		// takeStrokes copies the segments and resets the count under the list's lock, so segments
		// added while this loop runs go into the next batch.
		List<Stroke> lastStrokes = strokes.takeStrokes();
		for (Stroke s : lastStrokes) {
			float x = s.start[0];
			float y = s.start[1];
			float lx = s.end[0];
			float ly = s.end[1];
			Paint p = s.paint;
			// The first onTransform of a gesture passes the same point as start and end, so a tap
			// is drawn as a point.
			if (x == lx && y == ly) {
				overlayCanvas.drawPoint(lx, ly, p);
			} else {
				overlayCanvas.drawLine(x, y, lx, ly, p);
			}
		}
		invalidate();
	}

	@Override
	protected final void drawImage(Canvas canvas) {
		EffectState effect = effectState;
		Bitmap pixelBitmap = BitmapStore.getInstance().getBitmap();
		if (pixelBitmap != null) {
			canvas.drawBitmap(pixelBitmap, 0, 0, null);
		}
		
		// onDraw only reaches this when effectState.bitmap is non-null.
		canvas.drawBitmap(effect.bitmap, 0, 0, effect.paint);
		boolean drawCursor = this.touching && (brushRadius > 0)
				&& ((mode == PaintMode.PAINT_COLOR) || 
					(mode == PaintMode.PAINT_EFFECT));
		if (drawCursor) {
			// Maps 2 dp from screen to image units, so the ring keeps about the same on-screen
			// thickness at any zoom; density 2 at zoom 4 gives 1 image unit.
			cursorPaint.setStrokeWidth(inverseMatrix
					.mapRadius(2 * density));
			// brushRadius is also used as the stroke width, so a circle of radius brushRadius / 2
			// outlines the area a stroke covers.
			canvas.drawCircle(touchX, touchY, brushRadius / 2, cursorPaint);
		}
	}

	@Override
	protected final boolean onPinchStart(PinchDetector detector) {
		// Drops queued segments without drawing them, so a second finger starting a pinch leaves
		// no stroke behind.
		strokes.count = 0;
		return super.onPinchStart(detector);
	}

	@Override
	protected final int getContentHeight() {
		Bitmap b = BitmapStore.getInstance().getBitmap();
		// Per dimension, the larger of the two bitmaps, or whichever exists; heights 600 and 768
		// give 768, and no bitmaps give 0.
		return ((b == null) && (bitmap == null)) ? 0 : b == null ? bitmap
				.getHeight() : bitmap == null ? b.getHeight() : Math.max(b
				.getHeight(), bitmap.getHeight());
	}

	@Override
	protected final int getContentWidth() {
		Bitmap b = BitmapStore.getInstance().getBitmap();
		return ((b == null) && (bitmap == null)) ? 0 : b == null ? bitmap
				.getWidth() : bitmap == null ? b.getWidth() : Math.max(b
				.getWidth(), bitmap.getWidth());
	}

	protected final void flushStrokes() {
		drawPendingStrokes();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (effectState.bitmap != null) {
			super.onDraw(canvas);
		}
	}

	@Override
	public void setBitmap(Bitmap bitmap) {
		// The displayed bitmap lives in EffectState, so setting it through the base view is
		// refused outright.
		throw new RuntimeException("Always use "
				+ EffectState.class.getSimpleName() + " to set bitmap.");
	}

	public void setFingerRadius(float radius) {
		this.fingerRadius = radius;
		// Blur scales with the finger size; a radius of 40 gives a blur of 10. Both stroke paints
		// get the new filter.
		blurFilter = new BlurMaskFilter(radius / 4f, BlurMaskFilter.Blur.NORMAL);
		colorPaint.setMaskFilter(blurFilter);
		effectPaint.setMaskFilter(blurFilter);
	}

	public void setMode(PaintMode mode) {
		this.mode = mode;
		if (mode == PaintMode.MOVE) {
			// MOVE pans the image. Every paint mode sends touches to the handler in image
			// coordinates.
			touchMode = TouchMode.MOVE;
		} else {
			touchMode = TouchMode.TOUCH;
		}
	}
	
	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
