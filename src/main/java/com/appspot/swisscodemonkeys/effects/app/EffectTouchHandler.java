/*
 * Turns image-space finger moves into queued strokes for its EffectPaintView. Each move sets the
 * brush width and flushes pending strokes when the finger is more than 10 screen pixels from the
 * first pending one, or when the list is full. It then adds a segment drawn with the paint for the
 * current mode, and the end of a gesture flushes whatever remains.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

final class EffectTouchHandler implements ImageMatrixListener {
	
	final EffectPaintView owner;
	
	EffectTouchHandler(EffectPaintView view) {
		owner = view;
	}
	
	@Override
	public final void onGestureStart() {
		owner.touching = true;
	}

	@Override
	public final void onTransform(float newX, float newY, float x, float y, float radius) {
		if (!owner.touching) {
			return;
		}
		owner.brushRadius = radius * owner.fingerRadius;
		
		boolean ended;
		// With no pending stroke the distance is -1, so the check falls through to the capacity
		// test.
		if (owner.distanceToLastStroke(newX, newY) > 10f) {
			owner.drawPendingStrokes();
		} else {
			ended = owner.strokes.count >= owner.strokes.capacity;
			if (ended) {
				owner.drawPendingStrokes();
			}
		}
		if (owner.effectState.bitmap == null) {
			return;
		}
		
		float w = owner.brushRadius;
		// Widths below 1 are raised to 1 before rounding; a width of 0.4 becomes 1.
		if (w < 1) w = 1;
		Paint p = null;
		if (owner.mode == PaintMode.PAINT_COLOR) {
			p = owner.colorPaint;
		} else {
			p = owner.effectPaint;
		}
		p.setStrokeWidth(Math.round(w));
		owner.colorPaint.setAlpha(owner.opacity);
		
		owner.strokes.addStroke(x, y, newX, newY, p);
	}

	@Override
	public final void onGestureEnd() {
		owner.brushRadius = -1;
		if (owner.touching) {
			owner.touching = false;
			owner.flushStrokes();
		}
	}
}
