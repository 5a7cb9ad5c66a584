package appbrain.internal;

import android.view.View;

/**
 * Text, colors and click listener for one item. baseSizeInPixels sets the scale factor relative to
 * 50dp.
 */
public final class ItemConfig extends DensityScaler {
  public final String text;
  public final String subtext;
  public final ColorScheme style;
  public final View.OnClickListener clickListener;

  public ItemConfig(String text, String subtext, ColorScheme style,
                    int baseSizeInPixels,
                    View.OnClickListener clickListener) {
    super(baseSizeInPixels);
    this.text = text;
    this.subtext = subtext;
    this.style = style;
    this.clickListener = clickListener;
  }
}
