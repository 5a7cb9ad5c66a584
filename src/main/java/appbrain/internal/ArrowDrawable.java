package appbrain.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a stroked chevron pointing right. A copy shifted right by the bounds width is drawn as
 * well.
 */
final class ArrowDrawable extends Drawable {
  private final Path path = new Path();
  private final Path translatedPath = new Path();
  private final Paint paint = new Paint();
  final TitleRowFactory outer;
  final ItemConfig config;
  final int strokeWidth;
  final int tipX;
  final int tipY;

  ArrowDrawable(TitleRowFactory outer, ItemConfig config, int strokeWidth,
                int tipX, int tipY) {
    super();
    this.outer = outer;
    this.config = config;
    this.strokeWidth = strokeWidth;
    this.tipX = tipX;
    this.tipY = tipY;

    // Each arm is 100 scaled units long. The arms run diagonally from (tipX - len, tipY - len) and
    // (tipX - len, tipY + len) to the tip.
    int len = config.scaleInt(100);
    paint.setColor(config.style.buttonTopColor);
    paint.setStrokeWidth(this.strokeWidth);
    paint.setStrokeJoin(Paint.Join.MITER);
    paint.setStyle(Paint.Style.STROKE);

    path.moveTo(tipX - len, tipY - len);
    path.lineTo(tipX, tipY);
    path.lineTo(tipX - len, tipY + len);
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(path, paint);
    canvas.drawPath(translatedPath, paint);
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // translatedPath is only filled here. Until bounds are set it stays empty, and only the first
    // chevron is drawn.
    path.offset(bounds.width(), 0, translatedPath);
  }

  /**
   * Alpha and color filter are ignored, so getOpacity reports UNKNOWN.
   */
  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }
}
