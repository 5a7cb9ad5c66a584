package appbrain.internal;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * Draws the shape normally, then draws it again with an outer blur as a shadow.
 */
final class ShadowDrawable extends PaintDrawable {
  private final Paint shadowPaint = new Paint();

  final int radius;
  final float cornerFactor;

  ShadowDrawable(int radius, float cornerFactor) {
    super();
    this.radius = radius;
    this.cornerFactor = cornerFactor;

    shadowPaint.setMaskFilter(new BlurMaskFilter(radius,
        BlurMaskFilter.Blur.OUTER));
    // Black at alpha 0x80, about half opacity.
    shadowPaint.setColor(0x80000000);
    // Corner radius is radius times cornerFactor. TitleRowFactory passes the scaled border radius
    // as the factor.
    setCornerRadius(radius * cornerFactor);
  }

  @Override
  protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
    super.onDraw(shape, canvas, paint);
    shape.draw(canvas, shadowPaint);
  }
}
