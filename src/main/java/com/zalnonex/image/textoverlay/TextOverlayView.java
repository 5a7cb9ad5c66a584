/*
 * Shows the rendered overlay bitmap as an ImageView and outlines the text bounds with a dashed
 * white rectangle mapped through the image matrix. Touches are mapped back through the inverted
 * image matrix into bitmap coordinates and forwarded to a TextOverlayCallback, which must be set
 * before the first touch. Pinches go to a scale detector and suppress drags while in progress.
 * Size changes are forwarded to the same callback.
 */
package com.zalnonex.image.textoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.zalnonex.image.view.PagerTouchHelper;

/**
 * Custom view that renders the text overlay bitmap and draws a bounding box around the text.
 */
public class TextOverlayView extends ImageView implements ImageTarget {

  private final Matrix inverseMatrix = new Matrix();
  private final PagerTouchHelper touchTracker = new PagerTouchHelper();
  private final Paint borderPaint = new Paint();
  private final RectF mappedBounds = new RectF();
  private RectF textBounds;
  private final ScaleGestureDetector scaleDetector;

  TextOverlayCallback handler;

  {
    // Runs after the superclass constructor, so getContext is already available here.
    scaleDetector = new ScaleGestureDetector(getContext(), new TextOverlayScaleListener(this));
  }

  public TextOverlayView(Context context) {
    super(context);
    initPaint();
  }

  public TextOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public TextOverlayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPaint();
  }

  private void initPaint() {
    float density = getContext().getResources().getDisplayMetrics().density;
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(0xffffffff);
    // Width is truncated to whole pixels: density 2.625 gives 2.
    borderPaint.setStrokeWidth((int) density);
    float w = 4 * density;
    // Dashes and gaps are each four density-scaled pixels long, 8 at density 2.
    borderPaint.setPathEffect(new DashPathEffect(new float[]{w, w}, 0));
  }

  public void setViewHandler(TextOverlayCallback handler) {
    this.handler = handler;
  }

  @Override
  public void setImage(Bitmap bitmap, RectF bounds) {
    // The bounds stay in bitmap coordinates; onDraw maps them on every draw, so the box follows
    // any change of the image matrix.
    textBounds = bounds;
    setImageBitmap(bitmap);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (textBounds != null) {
      mappedBounds.set(textBounds);
      getImageMatrix().mapRect(mappedBounds);
      canvas.drawRect(mappedBounds, borderPaint);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (handler != null) {
      handler.onSizeChanged(w, h);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector sees every event first so it can begin a pinch.
    scaleDetector.onTouchEvent(event);
    if (scaleDetector.isInProgress()) {
      // Ignore touches while pinching
      return true;
    }
    boolean isOnText = false;
    // A matrix that cannot be inverted leaves the event unhandled, though it is still reported as
    // consumed.
    if (getImageMatrix().invert(inverseMatrix)) {
      float[] points = new float[]{event.getX(), event.getY()};
      inverseMatrix.mapPoints(points);

      float x = points[0];
      float y = points[1];
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          handler.onDown(x, y);
          break;
        case MotionEvent.ACTION_UP:
          handler.onReset();
          break;
        case MotionEvent.ACTION_MOVE:
          isOnText = handler.onDrag(x, y);
          break;
        default:
          // Not handled.
      }
      // Passes the helper whether this event moved the text; it is false for down, up and any
      // other action.
      touchTracker.disallowInterceptTouch(this, isOnText);
    }
    return true;
  }
}
