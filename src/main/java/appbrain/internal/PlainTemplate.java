package appbrain.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

/**
 * The full-width template. It uses 60-unit size, 12-unit padding and no main-text margin.
 */
final class PlainTemplate extends AdTemplate {
  public PlainTemplate() {
    super(true);
  }

  @Override
  public final View createView(Context context, TemplateConfig config) {
    ColorScheme style = config.style;
    final int size = config.scaleInt(60);
    final int padding = config.scaleInt(12);
    // Unlike the card templates, colors here come from config.style.
    ShapeDrawable iconBackground = AdViewBuilder.createIconBackground(style.iconBackgroundColor, config);
    GradientDrawable border = scm.drawable.GradientFactory.create(style.buttonTopColor, style.buttonBottomColor,
        AdViewBuilder.getShadowColor(style.buttonBottomColor), 0, config.scaleInt(1));
    Drawable panelBackground = scm.drawable.SelectableDrawable.create(context, border);
    return AdViewBuilder.buildTemplate(context, config, style, iconBackground, panelBackground,
        size, padding, 0, false, false,
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{style.backgroundTopColor, style.backgroundBottomColor}));
  }
}
