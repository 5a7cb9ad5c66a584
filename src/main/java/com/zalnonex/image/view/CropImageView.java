package com.zalnonex.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.image.BitmapPool;

/**
 * View for manipulating a crop selection. Can be dragged and scaled as desired.
 * Resulting image can be retrieved by {@link #createCroppedBitmap(int, int)}.
 */
public class CropImageView extends ImageView {
  /** The source bitmap. */
  private Bitmap bitmap;
  /** Precomputed minimum size for the selection. */
  private float minCropSize;
  /** Currently dragged handle. */
  private CropHandle dragHandle;
  /** Hit radius for a handle. */
  private float touchRadius;
  /** Radius for handle rendering. */
  private float handleRadius;
  /** X offset from drag handle to cursor. */
  private float touchOffsetX;
  /** Y offset from drag handle to cursor. */
  private float touchOffsetY;
  /** Aspect ratio (0 for free form). */
  private float aspectRatio;

  /** Handle paint. */
  private Paint handlePaint;
  /** Border paint. */
  private Paint borderPaint;
  /** Grid paint. */
  private Paint gridPaint;
  /** Shading paint. */
  private Paint shadePaint;
  
  /** Whether the inner lines should be displayed. */
  private boolean showInnerLines;
  /** The crop rect. */
  RectF cropRect;
  /** Display rectangle. */
  private RectF displayRect;
  /** Inverse matrix used to map touch points from screen coordinates to bitmap coordinates. */
  private final Matrix inverseMatrix = new Matrix();
  /** Pager touch helper. */
  private final PagerTouchHelper pagerTouchHelper = new PagerTouchHelper();
  /** Scale gesture detector. */
  private ScaleGestureDetector scaleDetector;
  /** Scale listener. */
  private final SimpleOnScaleGestureListener scaleListener = new CropScaleListener(this);

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public CropImageView(Context context) {
    super(context);
    initPaints();
  }

  /**
   * Initializes the paints. 
   */
  private void initPaints() {
    float density = getContext().getResources().getDisplayMetrics().density;

    // The values are in dp, converted to pixels. At density 2, the touch radius is 64 and the
    // handle radius is 16.
    touchRadius = 32 * density;
    handleRadius = 8 * density;

    handlePaint = new Paint();
    handlePaint.setColor(Color.WHITE);
    handlePaint.setStyle(Style.FILL);
    handlePaint.setAntiAlias(true);

    borderPaint = new Paint();
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Style.STROKE);
    // The cast truncates, so a density of 1.5 gives a 1 px line.
    borderPaint.setStrokeWidth((int) density);

    gridPaint = new Paint();
    gridPaint.setARGB(255, 255, 255, 255);
    gridPaint.setStrokeWidth((int) density);
    gridPaint.setStyle(Style.STROKE);
    // Dashes are 4 dp on and 4 dp off.
    gridPaint.setPathEffect(new DashPathEffect(new float[] { 4 * density, 4 * density }, 0));

    shadePaint = new Paint();
    shadePaint.setColor(0x88000000);
    shadePaint.setStyle(Style.FILL);

    cropRect = new RectF();
    displayRect = new RectF();
    // Field initializers have already run here, so scaleListener is not null.
    scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
  }

  /**
   * Returns whether the point is within the touch radius of the reference point.
   */
  private boolean isWithinHandle(float x, float y, float referenceX, float referenceY) {
    float deltaX = x - referenceX;
    float deltaY = y - referenceY;
    // Compares squared distances to avoid a square root.
    return deltaX * deltaX + deltaY * deltaY < touchRadius * touchRadius;
  }

  /**
   * Sets the left edge, clamped to the bitmap and the minimum size.
   */
  void clampLeft(float x) {
    // Left stays at or above 0 and at least minCropSize left of the right edge. With right 300,
    // min 64 and x 280, left becomes 236. If right is below minCropSize, 0 wins.
    cropRect.left = Math.max(0, Math.min(cropRect.right - minCropSize, x));
  }

  /**
   * Sets the top edge, clamped to the bitmap and the minimum size.
   */
  final void clampTop(float y) {
    cropRect.top = Math.max(0, Math.min(cropRect.bottom - minCropSize, y));
  }

  /**
   * Sets the right edge, clamped to the bitmap and the minimum size.
   */
  final void clampRight(float x) {
    // Needs a bitmap. Clamps to the bitmap width and at least minCropSize right of the left edge.
    cropRect.right = Math.min(bitmap.getWidth(), Math.max(cropRect.left + minCropSize, x));
  }

  /**
   * Sets the bottom edge, clamped to the bitmap and the minimum size.
   */
  final void clampBottom(float y) {
    cropRect.bottom = Math.min(bitmap.getHeight(), Math.max(cropRect.top + minCropSize, y));
  }

  /**
   * Enforces the aspect ratio. Keeps the user selected handle tracking behavior
   * and adjusts the other dimension to satisfy the aspect ratio.
   */
  void enforceAspectRatio(CropHandle dragHandle) {
    // The ratio is width divided by height, and 0 disables it. The edge on the dragged side moves.
    // For ALL and NONE the rect shrinks around its center: 400x200 at ratio 1 becomes 200x200
    // around the same center.
    if (aspectRatio != 0) {
      float currentRatio = cropRect.width() / cropRect.height();
      if (currentRatio > aspectRatio) {
        // Too wide: move the left edge to satisfy the aspect ratio,
        // or the right edge if we're dragging right handles.
        switch (dragHandle) {
        case TOP_LEFT:
        case BOTTOM_LEFT:
          cropRect.left = cropRect.right - cropRect.height() * aspectRatio;
          break;
        case TOP_RIGHT:
        case BOTTOM_RIGHT:
          cropRect.right = cropRect.left + cropRect.height() * aspectRatio;
          break;
        case ALL:
        default:
          float width = cropRect.height() * aspectRatio;
          float centerX = cropRect.centerX();
          cropRect.left = centerX - width / 2;
          cropRect.right = centerX + width / 2;
        }
      } else if (currentRatio < aspectRatio) {
        // Too tall: move the top edge to satisfy the aspect ratio,
        // or the bottom edge if we're dragging bottom handles.
        switch (dragHandle) {
        case TOP_LEFT:
        case TOP_RIGHT:
          cropRect.top = cropRect.bottom - cropRect.width() / aspectRatio;
          break;
        case BOTTOM_LEFT:
        case BOTTOM_RIGHT:
          cropRect.bottom = cropRect.top + cropRect.width() / aspectRatio;
          break;
        case ALL:
        default:
          float height = cropRect.width() / aspectRatio;
          float centerY = cropRect.centerY();
          cropRect.top = centerY - height / 2;
          cropRect.bottom = centerY + height / 2;
        }
      }
    }
  }

  /**
   * Creates a bitmap, cropped as defined by cropRect. The dimensions are optionally
   * clamped to a given limit. Never upscales.
   */
  public final Bitmap createCroppedBitmap(int maxWidth, int maxHeight) {
    Bitmap cropped;
    // Returns null when there is no bitmap.
    if (bitmap == null) {
      cropped = null;
    } else {
      // The float edges are truncated to whole pixels.
      int srcX = (int) cropRect.left;
      int srcY = (int) cropRect.top;
      int srcWidth = (int) (cropRect.right - cropRect.left);
      int srcHeight = (int) (cropRect.bottom - cropRect.top);
      int dstWidth = srcWidth;
      int dstHeight = srcHeight;
      // Out of bounds, the caller gets the source bitmap itself.
      if (srcX < 0 || srcY < 0 || srcWidth > bitmap.getWidth() || srcHeight > bitmap.getHeight()) {
        // Invalid state. Just return the source bitmap.
        cropped = bitmap;
      } else {
        // Don't scale up. 
        if (maxWidth > 0 && srcWidth > maxWidth) {
          dstWidth = maxWidth;
        }
        if (maxHeight > 0 && srcHeight > maxHeight) {
          dstHeight = maxHeight;
        }
        Rect srcRect = new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        Rect dstRect = new Rect(0, 0, dstWidth, dstHeight);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        BitmapPool bitmapPool = BitmapPool.getInstance();
        cropped = bitmapPool.obtainBitmap(dstWidth, dstHeight);
        Canvas canvas = bitmapPool.getCanvas(cropped);
        canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
      }
    }
    return cropped;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Drawable drawable = getDrawable();
    // Skips the overlay when the drawable has no size.
    if (drawable != null && (drawable.getIntrinsicWidth() != 0 || drawable.getIntrinsicHeight() != 0)) {

      // The image matrix maps bitmap coordinates, where cropRect lives, to view coordinates.
      Matrix displayMatrix = getImageMatrix();
      displayMatrix.mapRect(displayRect, cropRect);

      if (showInnerLines) {
        // The two third lines per axis: left 0 and right 300 give 100 and 200. Two overlapping
        // rects form the 3x3 grid.
        float thirdX = (2 * displayRect.left + displayRect.right) / 3;
        float thirdY = (2 * displayRect.top + displayRect.bottom) / 3;
        float thirdX2 = (displayRect.left + 2 * displayRect.right) / 3;
        float thirdY2 = (displayRect.top + 2 * displayRect.bottom) / 3;
        canvas.drawRect(displayRect.left, thirdY, displayRect.right, thirdY2, gridPaint);
        canvas.drawRect(thirdX, displayRect.top, thirdX2, displayRect.bottom, gridPaint);
      }

      // Shade the rects.
      canvas.drawRect(0, 0, canvas.getWidth(), displayRect.top, shadePaint);
      canvas.drawRect(0, displayRect.bottom, canvas.getWidth(), canvas.getHeight(), shadePaint);
      canvas.drawRect(0, displayRect.top, displayRect.left, displayRect.bottom, shadePaint);
      canvas.drawRect(displayRect.right, displayRect.top, canvas.getWidth(), displayRect.bottom, shadePaint);

      canvas.drawRect(displayRect, borderPaint);
      canvas.drawCircle(displayRect.left, displayRect.top, handleRadius, handlePaint);
      canvas.drawCircle(displayRect.right, displayRect.top, handleRadius, handlePaint);
      canvas.drawCircle(displayRect.left, displayRect.bottom, handleRadius, handlePaint);
      canvas.drawCircle(displayRect.right, displayRect.bottom, handleRadius, handlePaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null) {
      return super.onTouchEvent(event);
    }
    // Every event goes to the detector. During a pinch, the handle is released so corners do not
    // jump afterwards.
    scaleDetector.onTouchEvent(event);
    if (scaleDetector.isInProgress()) {
      dragHandle = CropHandle.NONE;
      invalidate();
      return true;
    }
    // If the matrix cannot be inverted, the event is consumed without change.
    if (getImageMatrix().invert(inverseMatrix)) {
      // The touch is mapped into bitmap coordinates so it compares directly with cropRect.
      float[] touch = new float[] { event.getX(), event.getY() };
      inverseMatrix.mapPoints(touch);
      float touchX = touch[0];
      float touchY = touch[1];
      switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Corners are tested in this order, so the first hit wins when handles overlap on a small
        // rect.
        if (isWithinHandle(touchX, touchY, cropRect.left, cropRect.top)) {
          dragHandle = CropHandle.TOP_LEFT;
          return true;
        } else if (isWithinHandle(touchX, touchY, cropRect.right, cropRect.top)) {
          dragHandle = CropHandle.TOP_RIGHT;
          return true;
        } else if (isWithinHandle(touchX, touchY, cropRect.left, cropRect.bottom)) {
          dragHandle = CropHandle.BOTTOM_LEFT;
          return true;
        } else if (isWithinHandle(touchX, touchY, cropRect.right, cropRect.bottom)) {
          dragHandle = CropHandle.BOTTOM_RIGHT;
          return true;
        } else if (cropRect.contains(touchX, touchY)) {
          dragHandle = CropHandle.ALL;
          // The offset is kept from the center, so the rect does not jump under the finger.
          touchOffsetX = cropRect.centerX() - touchX;
          touchOffsetY = cropRect.centerY() - touchY;
          return true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        switch (dragHandle) {
        case TOP_LEFT:
          clampLeft(touchX);
          clampTop(touchY);
          break;
        case TOP_RIGHT:
          clampRight(touchX);
          clampTop(touchY);
          break;
        case BOTTOM_LEFT:
          clampLeft(touchX);
          clampBottom(touchY);
          break;
        case BOTTOM_RIGHT:
          clampRight(touchX);
          clampBottom(touchY);
          break;
        case ALL:
          float halfWidth = cropRect.width() / 2;
          float halfHeight = cropRect.height() / 2;
          // The center is clamped so the whole rect stays inside. With width 200 on a 1000 wide
          // bitmap, the center stays in [100, 900].
          float centerX = Math.min(Math.max(touchX + touchOffsetX, halfWidth), bitmap.getWidth() - halfWidth);
          float centerY = Math.min(Math.max(touchY + touchOffsetY, halfHeight), bitmap.getHeight() - halfHeight);
          cropRect.left = centerX - halfWidth;
          cropRect.right = centerX + halfWidth;
          cropRect.top = centerY - halfHeight;
          cropRect.bottom = centerY + halfHeight;
          break;
        default:
          break;
        }
        if (aspectRatio != 0) {
          // Resize the dragged corner to the aspect ratio, keeping the selected area.
          float width = (float) Math.sqrt(cropRect.width() * cropRect.height() * aspectRatio);
          float height = width / aspectRatio;
          switch (dragHandle) {
          case TOP_LEFT:
            clampLeft(cropRect.right - width);
            clampTop(cropRect.bottom - height);
            break;
          case TOP_RIGHT:
            clampRight(width + cropRect.left);
            clampTop(cropRect.bottom - height);
            break;
          case BOTTOM_LEFT:
            clampLeft(cropRect.right - width);
            clampBottom(cropRect.top + height);
            break;
          case BOTTOM_RIGHT:
            clampRight(width + cropRect.left);
            clampBottom(cropRect.top + height);
            break;
          default:
            break;
          }
        }
        // The clamps may have cut one side. This trims the other side so the ratio holds.
        enforceAspectRatio(dragHandle);
        break;
      case MotionEvent.ACTION_UP:
        dragHandle = CropHandle.NONE;
        break;
      }
      // While a handle is held, the parent pager cannot take the swipe. Releasing it happens on
      // ACTION_UP.
      pagerTouchHelper.disallowInterceptTouch(this, dragHandle != CropHandle.NONE);
      invalidate();
    }
    return true;
  }


  /**
   * Set aspect ratio. Forces a crop to be scaled to the given aspect ratio, as far as possible.
   * Set to 0 for freeform. 
   */
  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  /**
   * Set an image.
   * 
   * @param image drawable image
   */
  @Override
  public void setImageBitmap(Bitmap image) {
    this.bitmap = image;
    int bitmapWidth = bitmap == null ? 0 : bitmap.getWidth();
    int bitmapHeight = bitmap == null ? 0 : bitmap.getHeight();
    // At least 64 px, or one eighth of the shorter side. 2000x1200 gives 150, and no bitmap gives
    // 64.
    minCropSize = Math.max(64.0f, Math.min(bitmapWidth, bitmapHeight) / 8.0f);
    dragHandle = CropHandle.NONE;
    // The inset start is used only for the first image, and only when each side exceeds three
    // minimum sizes. 2000x1200 gives the rect 150..1850 by 150..1050.
    if (getDrawable() == null && bitmapWidth > 3 * minCropSize && bitmapHeight > 3 * minCropSize) {
      // initial rect
      cropRect.left = minCropSize;
      cropRect.top = minCropSize;
      cropRect.right = bitmapWidth - minCropSize;
      cropRect.bottom = bitmapHeight - minCropSize;
    } else {
      // recompute within boundaries
      cropRect.left = 0;
      cropRect.top = 0;
      cropRect.right = bitmapWidth;
      cropRect.bottom = bitmapHeight;
    }
    // NONE adjusts around the center.
    enforceAspectRatio(CropHandle.NONE);
    // This is called last, so the getDrawable check above still saw the previous image.
    super.setImageBitmap(image);
  }

  /**
   * Whether the inner grid lines are shown.
   */
  public void setShowInnerLines(boolean showInnerLines) {
    this.showInnerLines = showInnerLines;
  }
}
