package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.appspot.swisscodemonkeys.effects.MatrixAnimator;

import java.util.Arrays;

/**
 * A view showing a bitmap, supporting pinch-zoom, panning, and forwarding
 * touches in image coordinates to a touch handler.
 * 
 */
public class TouchImageView extends View {

	/**
	 * Maps image coordinates to view pixels. Drawing uses only its translate and scale parts, so
	 * it must hold no rotation or skew.
	 */
	protected final Matrix matrix;
	/**
	 * Recomputed lazily from matrix when matrixDirty is set, so set matrixDirty after every change
	 * to matrix.
	 */
	protected final Matrix inverseMatrix;
	protected final float density;

	private boolean ignorePaddings;
	
	private final float[] matrixValues;
	private final MatrixScratch scratch;

	private final float[] touchPoint;
	protected boolean matrixDirty;

	/**
	 * When true, the content margins are recomputed from the view size on
	 * every size change. Setting this to false will make margins sticky,
	 * keeping contentXXX values fixed.
	 */
	protected boolean autoBorders = true;
	protected int contentTop;
	protected int contentLeft;
	protected int contentBottom;
	protected int contentRight;

	protected int borderTop = 0;
	protected int borderLeft = 0;
	protected int borderRight = 0;
	protected int borderBottom = 0;

	protected Bitmap bitmap;

	private final PinchDetector pinchDetector;
	private boolean scaleEnabled;

	protected float touchX, touchY;

	private final Paint bitmapPaint;

	TouchMode touchMode;

	/**
	 * While true, touches are neither mapped nor forwarded, but the pinch detector still sees
	 * them.
	 */
	boolean animating;
	private ImageMatrixListener touchHandler;

	public TouchImageView(Context context) {
		super(context);
		matrix = new Matrix();
		inverseMatrix = new Matrix();
		scratch = new MatrixScratch();
		matrixValues = new float[9];
		touchPoint = new float[2];
		density = getResources().getDisplayMetrics().density;

		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(false);
		bitmapPaint.setAntiAlias(true);

		animating = false;
		touchMode = TouchMode.TOUCH;
		scaleEnabled = true;
		ignorePaddings = false;
		pinchDetector = createPinchDetector(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		matrix = new Matrix();
		inverseMatrix = new Matrix();
		scratch = new MatrixScratch();
		matrixValues = new float[9];
		touchPoint = new float[2];
		density = getResources().getDisplayMetrics().density;

		bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(false);
		bitmapPaint.setAntiAlias(true);

		animating = false;
		touchMode = TouchMode.TOUCH;
		scaleEnabled = true;
		ignorePaddings = false;
		pinchDetector = createPinchDetector(context);
	}

	protected static float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private PinchDetector createPinchDetector(Context context) {
		return new PinchDetector(context, new ZoomGestureListener(this));
	}

	private void updateMargins() {
		if (ignorePaddings) {
			contentTop = borderTop;
			contentBottom = borderBottom;
			contentLeft = borderLeft;
			contentRight = borderRight;
		} else {
			contentTop = borderTop + getPaddingTop();
			contentBottom = borderBottom + getPaddingBottom();
			contentLeft = borderLeft + getPaddingLeft();
			contentRight = borderRight + getPaddingRight();
		}
	}

	/**
	 * Writes the top-left and bottom-right content corners, in view pixels, into corners[0..3].
	 */
	void mapCorners(float[] corners, Matrix matrix) {
		corners[0] = 0f;
		corners[1] = 0f;
		corners[2] = getContentWidth();
		corners[3] = getContentHeight();
		matrix.mapPoints(corners);
	}

	/**
	 * Centres the content on each axis. If the centred gap is smaller than a margin, it is pinned
	 * to the leading margin instead. E.g. width 1000 and content 800 at scale 1 give 100; content
	 * 990 gives 5, which becomes 25 with 25-pixel margins.
	 */
	private float[] computeOffset(float scale) {
		float[] offset = new float[2];
		offset[0] = (getWidth() - (getContentWidth() * scale));
		offset[0] = offset[0] / 2f;
		if ((contentLeft > offset[0]) || (contentRight > offset[0])) {
			offset[0] = contentLeft;
		}

		offset[1] = (getHeight() - getContentHeight() * scale);
		offset[1] = offset[1] / 2f;
		if ((contentTop > offset[1]) || (contentBottom > offset[1])) {
			offset[1] = contentTop;
		}
		return offset;
	}

	private void mapToImage(float[] points) {
		if (matrixDirty) {
			matrixDirty = false;
			// A matrix that cannot be inverted, such as scale zero, is replaced by the fit
			// transform. The identity inverse is used for this event.
			if (!matrix.invert(inverseMatrix)) {
				inverseMatrix.reset();
				fitImage();
			}
		}
		inverseMatrix.mapPoints(points);
	}

	/** Fit the image so it is neither too big (zoomed in) nor too small */
	private synchronized void fitImage() {
		matrix.reset();
		if (bitmap != null) {
			float scale = getFitScale();
			matrix.setScale(scale, scale);
			float[] offset = computeOffset(scale);
			matrix.postTranslate(offset[0], offset[1]);
			matrixDirty = true;
			invalidate();
		}
	}

	private float getFitScale() {
		// Fits the area inside the margins on both axes. 1000×800 with 25 margins leaves 950×750,
		// so content of 1900×1000 gives min(0.5, 0.75) = 0.5.
		int cw = getWidth() - contentRight - contentLeft;
		int ch = getHeight() - contentTop - contentBottom;
		return Math.min((float) cw / getContentWidth(), (float) ch
				/ getContentHeight());
	}

	/**
	 * Computes the scale of the image corners wrt the original bitmap.
	 */
	protected final float getScale(float[] corners) {
		// Ratio of diagonals, valid because the matrix only scales uniformly and translates.
		return distance(corners[0], corners[1], corners[2], corners[3])
				/ distance(0, 0, getContentWidth(), getContentHeight());
	}

	protected void drawImage(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
	}

	/**
	 * Called at the start of a pinch gesture. Return false to prevent the start
	 * of the gesture.
	 */
	protected boolean onPinchStart(PinchDetector detector) {
		return true;
	}

	protected int getContentHeight() {
		return bitmap.getHeight();
	}

	protected int getContentWidth() {
		return bitmap.getWidth();
	}

	/**
	 * Ensure the bitmap covers the screen and is centered both if it is now too
	 * small.
	 */
	public final synchronized void snapToBounds() {
		if (bitmap != null) {
			animating = true;
			float[] startValues, endValues;
			// minimum scale factor:
			float fitScale = getFitScale();
			float[] corners = scratch.corners;
			mapCorners(corners, matrix);
			float startScale = getScale(corners);
			float endScale;
			startValues = scratch.startValues;
			endValues = scratch.endValues;
			float[] scratchValues = scratch.values;
			matrix.getValues(scratchValues);
			startValues[0] = endValues[0] = scratchValues[Matrix.MTRANS_X];
			startValues[1] = endValues[1] = scratchValues[Matrix.MTRANS_Y];
			// Zoomed out past the fit scale: animate back to it, centred.
			if (startScale < fitScale) {
				endScale = getFitScale();
				// translation that centers the image at the fit scale
				endValues = computeOffset(endScale);
			} else {
				int bottom = getHeight() - contentBottom;
				int right = getWidth() - contentRight;
				// A gap on the left while the right overhangs shifts by the smaller move, so the
				// nearer edge meets its margin. E.g. left 100 with margin 25 and right 1100
				// against 975 gives max(-75, -125) = -75. Gaps or overhangs on both sides leave
				// the axis unchanged.
				if (corners[0] > contentLeft && corners[2] > right) {
					endValues[0] += Math.max(contentLeft - corners[0], right
							- corners[2]);
				} else if (corners[0] < contentLeft && corners[2] < right) {
					endValues[0] += Math.min(contentLeft - corners[0], right
								- corners[2]);
				}

				if (corners[1] > contentTop && corners[3] > bottom) {
					endValues[1] += Math.max(contentTop - corners[1], bottom
							- corners[3]);
				} else if (corners[1] < contentTop && corners[3] < bottom) {
					endValues[1] += Math.min(contentTop - corners[1], bottom
							- corners[3]);
				}
				endScale = startScale;
			}

			// Only animate the matrix if it is really necessary:
			if (Arrays.equals(startValues, endValues) && startScale == endScale) {
				// Neither translation nor scale changes, so there is no animation and touches work
				// again at once.
				animating = false;
			} else {
				// animating stays true until onAnimationFinished.
				MatrixAnimator animator = new MatrixAnimator(matrix);
				animator.duration = 400;
				animator.interpolator = new OvershootInterpolator();
				animator.startScale = startScale;
				animator.endScale = endScale;
				animator.startValues = startValues;
				animator.endValues = endValues;
				animator.listener = new TouchImageViewRedrawer(this);
				animator.start();
			}
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (bitmap != null) {
			canvas.save(Canvas.ALL_SAVE_FLAG);
			// Drawing is clipped to the area inside the margins.
			canvas.clipRect(contentLeft, contentTop, getWidth() - contentRight,
					getHeight() - contentBottom);
			matrix.getValues(matrixValues);
			canvas.translate(matrixValues[Matrix.MTRANS_X],
					matrixValues[Matrix.MTRANS_Y]);
			canvas.scale(matrixValues[Matrix.MSCALE_X],
					matrixValues[Matrix.MSCALE_Y]);
			drawImage(canvas);
			canvas.restore();
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (autoBorders) {
			// Margins are 2.5% of each side, e.g. 1080 wide gives 27. This overwrites any border
			// or padding values.
			contentLeft = contentRight = Math.round(getWidth() * 0.025f);
			contentTop = contentBottom = Math.round(getHeight() * 0.025f);
		}
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// use touchPoint to map current event to image coordinates
		float[] touchPoint = this.touchPoint;
		touchPoint[0] = x;
		touchPoint[1] = y;
		// The detector sees every event first, even while animating.
		if (scaleEnabled) {
			pinchDetector.onTouchEvent(event);
		}
		if (!animating) {
			// action is compared unmasked, so a second finger going down or up takes the else
			// branch and ends the handler's gesture.
			int action = event.getAction();
			// use matrix to transform motions only when not animating
			if (action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_MOVE) {
				if (action == MotionEvent.ACTION_DOWN) {
					if (touchMode == TouchMode.TOUCH) {
						mapToImage(touchPoint);
						// In TOUCH mode touchX and touchY are image coordinates; in MOVE mode they
						// are view pixels.
						touchX = touchPoint[0];
						touchY = touchPoint[1];
						if (touchHandler != null) {
							// One dp expressed in image units, so handlers can scale brush size
							// with zoom.
							float r = inverseMatrix.mapRadius(density * 1f);
							touchHandler.onGestureStart();
							touchHandler.onTransform(touchX, touchY, touchX, touchY, r);
						}
					} else {
						touchX = x;
						touchY = y;
					}
				} else {
					if (touchMode == TouchMode.TOUCH) {
						mapToImage(touchPoint);
						float r = inverseMatrix.mapRadius(density * 1f);
						if (touchHandler != null) {
							touchHandler.onTransform(touchPoint[0], touchPoint[1], touchX, touchY, r);
						}
						touchX = touchPoint[0];
						touchY = touchPoint[1];
					} else if (touchMode == TouchMode.MOVE&& !pinchDetector.inProgress) {
						// Pans by the finger's movement in view pixels, and only while no pinch is
						// running.
						float dx = x - touchX;
						float dy = y - touchY;
						touchX = x;
						touchY = y;
						matrix.postTranslate(dx, dy);
						matrixDirty = true;
						invalidate();
					} else {
						// keep the point current while pinching, so that the pan after it starts from here
						touchX = x;
						touchY = y;
					}
					
				}
			} else {
				mapToImage(touchPoint);
				if (touchHandler != null) {
					touchHandler.onGestureEnd();
				}
				invalidate();
			}
		}
		return true;
	}

	/**
	 * Only refits. Margins are recomputed from the size on the next size change.
	 */
	public void setAutoBorders(boolean autoBorders) {
		if (this.autoBorders != autoBorders) {
			this.autoBorders = autoBorders;
			fitImage();
		}
	}

	/** Update the displayed bitmap */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fitImage();
	}

	/**
	 * Manually set the image margins. Turn on automatic margin updates by
	 * calling setAutoBorders(true).
	 */
	public void setBorder(int left, int right, int top, int bottom) {
		borderLeft = left;
		borderRight = right;
		borderTop = top;
		borderBottom = bottom;
		// Turns off auto borders so the next size change keeps these margins.
		autoBorders = false;
		updateMargins();
		fitImage();
	}

	/**
	 * Whether padding of this view should be ignored. Since we do not provide a
	 * different set of paddings, setting this to true will make paddings fixed
	 * to the values set by setBorder() (or the default value). Note that
	 * manually changing paddings does not have an effect unless setBorder() is
	 * called or autoBorders is set to true.
	 */
	public void setIgnorePaddings(boolean ignorePaddings) {
		this.ignorePaddings = ignorePaddings;
		// Does not refit; the new margins take effect at the next fitImage.
		updateMargins();
	}

	public void setScaleEnabled(boolean scaleEnabled) {
		this.scaleEnabled = scaleEnabled;
	}

	public void setTouchHandler(ImageMatrixListener touchHandler) {
		this.touchHandler = touchHandler;
	}

	/** End of the snap-back animation: touches and pinches are handled again. */
	void onAnimationFinished() {
		animating = false;
		invalidate();
	}

	/** Work arrays for {@link #snapToBounds()}. */
	static final class MatrixScratch {
		final float[] corners = new float[4];
		final float[] startValues = new float[2];
		final float[] endValues = new float[2];
		final float[] values = new float[9];
	}
}
