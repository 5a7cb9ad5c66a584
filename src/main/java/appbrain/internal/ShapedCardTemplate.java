package appbrain.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

/**
 * Card template whose panel and bottom backgrounds are rectangles painted by shader factories that
 * receive this template.
 */
final class ShapedCardTemplate extends AdTemplate {
  private ShapedCardTemplate() {
  }

  ShapedCardTemplate(byte ignored) {
    this();
  }

  @Override
  public final View createView(Context context, TemplateConfig config) {
    // A new default ColorScheme is used, so config.style colors do not reach buildTemplate here.
    ColorScheme style = new ColorScheme();
    final int size = config.scaleInt(50);
    final int padding = config.scaleInt(12);
    ShapeDrawable iconBackground = AdViewBuilder.createIconBackground(style.iconBackgroundColor, config);
    ShapeDrawable backgroundDrawable = new ShapeDrawable(new RectShape());
    backgroundDrawable.setShaderFactory(new PanelShaderFactory(this));
    Drawable panelBackground = scm.drawable.SelectableDrawable.create(context, backgroundDrawable);

    ShapeDrawable bottomDrawable = new ShapeDrawable(new RectShape());
    bottomDrawable.setShaderFactory(new BackgroundShaderFactory(this));
    return AdViewBuilder.buildTemplate(context, config, style,
        iconBackground, panelBackground, size, padding, 0, false, true,
        bottomDrawable);
  }
}
