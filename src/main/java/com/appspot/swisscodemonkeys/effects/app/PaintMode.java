/*
 * Chooses what a touch on EffectPaintView does: pan, paint color, or paint the effect.
 */
package com.appspot.swisscodemonkeys.effects.app;

public enum PaintMode {
	MOVE, PAINT_COLOR, PAINT_EFFECT
}
