/*
 * Detects two-finger gestures from MotionEvents and reports them to a PinchListener. Detection
 * starts on the second pointer-down, unless a finger lies within the system edge slop of the
 * screen. In that case it waits, tracking the other finger as focus, until a move brings both
 * fingers off the edge. While a pinch runs, each move recomputes spans, focus and average movement
 * against startEvent. startEvent is replaced whenever the listener accepts an update, so the
 * values are deltas since the last accepted one. Pointer-up or cancel ends the pinch and recycles
 * the stored event copies.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * This class implements multi-touch <i>pinch</i> gesture detection and
 * processing.
 * 
 * @see android.view.GestureDetector
 */
public final class PinchDetector {

	private final Context context;
	private final PinchListener listener;
	/**
	 * Reference event for all deltas. Both fields hold copies from MotionEvent.obtain and are
	 * recycled in reset.
	 */
	private MotionEvent startEvent;
	private MotionEvent lastEvent;

	/**
	 * Also read by TouchImageView to stop panning while a pinch runs.
	 */
	boolean inProgress;
	float focusX;
	float focusY;
	float prevSpanX;
	float prevSpanY;
	float spanX;
	float spanY;
	float scaleFactor;
	float previousSpan;
	float moveX;
	float moveY;
	private float pressure;
	private float prevPressure;
	private long timeDelta;
	float currentSpan;
	private final float edgeSlop;
	private float maxX;
	private float maxY;
	private boolean edgeTouch;

	public PinchDetector(Context context, PinchListener listener) {
		// Only the application context is stored, and it is used only to read display metrics.
		context = context.getApplicationContext();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		this.edgeSlop = configuration.getScaledEdgeSlop();
	}

	private void reset() {
		if (startEvent != null) {
			startEvent.recycle();
			startEvent = null;
		}
		if (lastEvent != null) {
			lastEvent.recycle();
			lastEvent = null;
		}
		edgeTouch = false;
		inProgress = false;
	}

	private static float secondPointerRawX(MotionEvent event) {
		// Adds pointer 0's screen offset to pointer 1's view position; rawX 500, getX 300 and
		// getX(1) 100 give 300.
		return (event.getRawX() - event.getX()) + event.getX(1);
	}

	private static float secondPointerRawY(MotionEvent event) {
		return (event.getRawY() - event.getY()) + event.getY(1);
	}

	private void updateSpan(MotionEvent event) {
		if (lastEvent != null) {
			lastEvent.recycle();
		}
		lastEvent = MotionEvent.obtain(event);
		// -1 marks the span lengths and scale as not yet computed; getScaleFactor fills them
		// lazily from the new spans.
		currentSpan = -1f;
		previousSpan = -1f;
		scaleFactor = -1f;
		MotionEvent s = startEvent;
		float sx0 = s.getX(0);
		float sy0 = s.getY(0);
		float sx1 = s.getX(1);
		float sy1 = s.getY(1);
		float px0 = event.getX(0);
		float py0 = event.getY(0);
		float px1 = event.getX(1);
		float py1 = event.getY(1);
		float px = px1 - px0;
		float py = py1 - py0;
		prevSpanX = sx1 - sx0;
		prevSpanY = sy1 - sy0;
		spanX = px;
		spanY = py;
		// Focus is the midpoint of the two pointers; x values 100 and 300 give 200.
		focusX = px0 + px * 0.5f;
		focusY = py0 + py * 0.5f;
		timeDelta = event.getEventTime() - s.getEventTime();
		pressure = event.getPressure(0) + event.getPressure(1);

		prevPressure = s.getPressure(0) + s.getPressure(1);
		// Average displacement of both pointers since startEvent; moves of +10 and +30 give 20.
		moveX = ((px0 - sx0) + (px1 - sx1)) / 2f;
		moveY = ((py0 - sy0) + (py1 - sy1)) / 2f;
	}

	public final boolean onTouchEvent(MotionEvent event) {
		try {
			int action = event.getAction();

			if (!inProgress) {
				// Start processing events when we have two points
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_POINTER_DOWN: {
					DisplayMetrics dm = context.getResources()
							.getDisplayMetrics();
					// Edge bounds in screen pixels; a width of 1080 with a slop of 24 gives maxX
					// 1056.
					maxX = dm.widthPixels - edgeSlop;
					maxY = dm.heightPixels - edgeSlop;

					reset(); // Start fresh

					startEvent = MotionEvent.obtain(event);
					timeDelta = 0;

					// startEvent must be set first. With start and current equal, moves are 0 and
					// both spans match.
					updateSpan(event);

					float edgeSlop = this.edgeSlop;
					float maxX = this.maxX;
					float maxY = this.maxY;
					float rawX0 = event.getRawX();
					float rawY0 = event.getRawY();
					float rawX1 = secondPointerRawX(event);
					float rawY1 = secondPointerRawY(event);

					boolean p1Edge;
					boolean p2Edge;
					// Check if either or both fingers are on the edge
					if (rawX0 < edgeSlop || rawY0 < edgeSlop
							|| rawX0 > maxX
							|| rawY0 > maxY) {
						// p1 is on the screen edge
						p1Edge = true;
					} else {
						p1Edge = false;
					}
					if (rawX1 < edgeSlop || rawY1 < edgeSlop
							|| rawX1 > maxX
							|| rawY1 > maxY) {
						// p2 is on the screen edge
						p2Edge = true;
					} else {
						p2Edge = false;
					}
					// Both fingers on the edge: focus -1. One finger on the edge: the other
					// finger's position becomes the focus, and onPinchBegin waits.
					if (p1Edge && p2Edge) {
						// Both fingers are on the edge.
						focusX = -1f;
						focusY = -1f;
						edgeTouch = true;
					} else if (p1Edge) {
						// Set default values
						focusX = event.getX(1);
						focusY = event.getY(1);
						edgeTouch = true;
					} else if (p2Edge) {
						// Set default values
						focusX = event.getX(0);
						focusY = event.getY(0);
						edgeTouch = true;
					} else {
						// If the listener refuses, moves are ignored until another pointer-down
						// restarts detection.
						inProgress = listener.onPinchBegin(this);
					}
					break;
				}

				case MotionEvent.ACTION_MOVE:
					inner: {
						// Only a gesture that began on an edge is rechecked on each move.
						// startEvent stays at the pointer-down, so the first update covers all
						// movement since then.
						if (edgeTouch) {
							float edgeSlop = this.edgeSlop;
							float maxX = this.maxX;
							float maxY = this.maxY;
							float rawX0 = event.getRawX();
							float rawY0 = event.getRawY();
							float rawX1 = secondPointerRawX(event);
							float rawY1 = secondPointerRawY(event);

							boolean p1Edge;
							boolean p2Edge;
							// Check if either or both fingers are on the edge
							if (rawX0 < edgeSlop || rawY0 < edgeSlop
									|| rawX0 > maxX
									|| rawY0 > maxY) {
								// p1 is on the screen edge
								p1Edge = true;
							} else {
								p1Edge = false;
							}
							if (rawX1 < edgeSlop || rawY1 < edgeSlop
									|| rawX1 > maxX
									|| rawY1 > maxY) {
								// p2 is on the screen edge
								p2Edge = true;
							} else {
								p2Edge = false;
							}
							if (p1Edge && p2Edge) {
								// Both fingers are on the edge.
								focusX = -1f;
								focusY = -1f;
								break inner;
							} else if (p1Edge) {
								focusX = event.getX(1);
								focusY = event.getY(1);
								break inner;
							} else if (p2Edge) {
								focusX = event.getX(0);
								focusY = event.getY(0);
								break inner;
							} else {
								edgeTouch = false;
								inProgress = listener.onPinchBegin(this);
							}
						} else {
							break inner;
						}
					}
					break;

				case MotionEvent.ACTION_POINTER_UP:
					if (edgeTouch) {
						// Index of the lifting pointer; with two pointers the other index is the
						// finger that stays, and it becomes the focus.
						int leavingPtrId = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
						int fixedIndex = leavingPtrId == 0 ? 1 : 0;
						focusX = event.getX(fixedIndex);
						focusY = event.getY(fixedIndex);
					}
					break;

				default:
				}
			} else {
				switch (action & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_MOVE: {
					updateSpan(event);
					// Updates are skipped when total pressure falls below 67% of the reference;
					// 1.2 dropping to 0.7 gives 0.58, so no update, and the next move compares
					// against the same startEvent.
					float scale = pressure / prevPressure;
					boolean update = scale > 0.67f;
					if (update) {
						update = listener.onPinchUpdate(this);
						if (update) {
							// The reference moves only on accepted updates, so small changes add
							// up until the listener takes them.
							startEvent.recycle();
							startEvent = MotionEvent.obtain(event);
						}
					}
					break;
				}

				case MotionEvent.ACTION_CANCEL:
					if (!edgeTouch) {
						listener.onPinchEnd();
					}
					reset();
					break;

				case MotionEvent.ACTION_POINTER_UP: {
					// Recomputed on the lifting event so the final values include the last
					// movement.
					updateSpan(event);
					// Get the remaining point and confirm the gesture has ended
					// for now.
					int leavingPtrId = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					int fixedIndex = leavingPtrId == 0 ? 1 : 0;
					// Set default values
					focusX = event.getX(fixedIndex);
					focusY = event.getY(fixedIndex);

					// End event
					if (!edgeTouch) {
						listener.onPinchEnd();
					}
					reset();
					break;
				}
				}
			}
		} catch (IllegalArgumentException e) {
			return false;
		}
		return true;
	}

	public float getFocusX() {
		return focusX;
	}

	public float getFocusY() {
		return focusY;
	}

	public float getMoveX() {
		return moveX;
	}

	public float getMoveY() {
		return moveY;
	}

	/**
	 * The scale factor of the pinch: the current span divided by the previous
	 * one.
	 */
	public float getScaleFactor() {
		// Computed once per updateSpan and cached; spans (60,80) now and (30,40) before give 100 /
		// 50 = 2.
		if (scaleFactor == -1f) {
			if (currentSpan == -1f) {
				currentSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
			}
			if (previousSpan == -1f) {
				previousSpan = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
			}
			scaleFactor = currentSpan / previousSpan;
		}
		return scaleFactor;
	}
}
