package appbrain.internal;

/**
 * Per-template data. width sets the scale factor relative to 50dp.
 */
public final class TemplateConfig extends DensityScaler {
  public final ColorScheme style;
  public final AdItem item;
  public final String imageUrl;

  protected TemplateConfig(AdItem item, String imageUrl, ColorScheme style, int width) {
    super(width);
    this.item = item;
    this.imageUrl = imageUrl;
    this.style = style;
  }
}
