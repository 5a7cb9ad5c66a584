package appbrain.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Gradient background with an accent-colored arc shape painted over it.
 */
final class BubbleShape extends scm.drawable.GradientBackgroundDrawable {
  private final Paint fillPaint;
  private Path outline;
  final PillButtonFactory owner;
  final ItemConfig config;

  BubbleShape(PillButtonFactory button, int fillColor, int borderColor, ItemConfig config) {
    super(fillColor, borderColor);
    this.owner = button;
    this.config = config;
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setColor(config.style.accentColor);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    canvas.drawPath(outline, fillPaint);
  }

  /**
   * outline is only built here, so setBounds must run before draw. The oval reaches 30 scaled
   * units past each side and 50 above the top, and its lower edge sits two thirds of the way down.
   */
  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    outline = new Path();
    outline.moveTo(left, bottom);
    RectF oval = new RectF(left - config.scaleFloat(30), top - config.scaleFloat(50),
        right + config.scaleFloat(30), top + (bottom - top) * 2 / 3);
    outline.arcTo(oval, 180, -180);
    outline.lineTo(right, bottom);
    outline.lineTo(left, bottom);
  }
}
