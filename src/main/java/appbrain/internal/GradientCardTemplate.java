package appbrain.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Card template with a 1-unit shadow border and a top-to-bottom background gradient. Its colors
 * come from a new ColorScheme, not from config.style.
 */
final class GradientCardTemplate extends AdTemplate {
  private GradientCardTemplate() {
  }

  /**
   * The byte argument is ignored. This is the only non-private constructor.
   */
  GradientCardTemplate(byte ignored) {
    this();
  }

  @Override
  public final View createView(Context context, TemplateConfig config) {
    ColorScheme style = new ColorScheme();
    final int titleSize = config.scaleInt(50);
    final int padding = config.scaleInt(4);
    final int mainTextMargin = config.scaleInt(4);
    GradientDrawable border = scm.drawable.GradientFactory.create(style.buttonTopColor, style.buttonBottomColor,
        AdViewBuilder.getShadowColor(style.buttonBottomColor), 0, config.scaleInt(1));
    Drawable backgroundDrawable = scm.drawable.SelectableDrawable.create(context, border);
    Drawable iconBackgroundDrawable = AdViewBuilder.createBackground(style.iconBackgroundColor,
        config);
    return AdViewBuilder.buildTemplate(context, config, style,
        iconBackgroundDrawable, backgroundDrawable, titleSize, padding,
        mainTextMargin, true, true,
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{style.backgroundTopColor, style.backgroundBottomColor}));
  }
}
