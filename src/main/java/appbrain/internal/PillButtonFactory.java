package appbrain.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ConfigManager;
import common.FontFitTextView;

/**
 * Vertical item: a one-line title above a pill-shaped button, on a bubble background.
 */
final class PillButtonFactory implements ItemViewFactory {
  private PillButtonFactory() {
  }

  PillButtonFactory(byte ignored) {
    this();
  }

  /**
   * Pill corner radius is 0.5 scaled units and the border is 1 unit. The minimum width is 96
   * units.
   */
  private static void styleTextView(TextView view, ItemConfig config) {
    int widthPadding = 8;
    int heightPadding = 4;
    float cornerRadius = 0.5f;
    cornerRadius = config.scaleFloat(cornerRadius);
    int borderOutset = config.scaleInt(1);
    GradientDrawable border = scm.drawable.GradientFactory.create(config.style.buttonTopColor,
        config.style.buttonBottomColor, config.style.buttonBorderColor, cornerRadius,
        borderOutset);
    scm.drawable.SelectableDrawable d = scm.drawable.SelectableDrawable.create(view.getContext(), border);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(view, d);
    AdViewBuilder.applyTextDefaults(view, config);
    // setTextSize takes sp, so this gives 12sp at factor 1.
    view.setTextSize(12 * config.scale);
    view.setPadding(config.scaleInt(widthPadding),
        config.scaleInt(heightPadding),
        config.scaleInt(widthPadding),
        config.scaleInt(heightPadding));
    view.setMinWidth(config.scaleInt(96));
  }

  @Override
  public final View createView(Context context, ItemConfig config) {
    int widthPadding = 2, heightPadding = 4;
    widthPadding = config.scaleInt(widthPadding);
    heightPadding = config.scaleInt(heightPadding);
    FontFitTextView titleTextView = new FontFitTextView(context);
    titleTextView.setMaxLines(1);
    titleTextView.setText(config.text);
    titleTextView.setTextSize(13 * config.scale);
    titleTextView.setTextColor(config.style.textColor);
    titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    titleParams.bottomMargin = widthPadding;
    FontFitTextView adDownloadTextView = new FontFitTextView(context);
    TextView transparentTextView = new TextView(context);
    styleTextView(adDownloadTextView, config);
    styleTextView(transparentTextView, config);
    // Height 0 with weight 1 lets the button fill the container's remaining vertical space.
    LinearLayout.LayoutParams buttonParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
    buttonParams.weight = 1;
    buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
    int color = config.style.backgroundBottomColor;
    // Only when both gradient colors match is a darker border color used. For example, 0xFF6496C8
    // becomes 0xFF5F8EBE, with each channel rounded down.
    if (color == config.style.backgroundTopColor) {
      // darken each RGB channel by 5%, keeping the alpha
      color = config.style.backgroundTopColor & ~0xffffff
          | (int) (0.95 * (config.style.backgroundTopColor & 0xff0000)) & 0xff0000
          | (int) (0.95 * (config.style.backgroundTopColor & 0xff00)) & 0xff00
          | (int) (0.95 * (config.style.backgroundTopColor & 0xff)) & 0xff;
    }
    BubbleShape bubbleBackgroundDrawable = new BubbleShape(this, config.style.backgroundTopColor, color, config);
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(container, bubbleBackgroundDrawable);
    // Padding order is left, top, right, bottom: 4 units on the sides and bottom, 2 units on top.
    container.setPadding(heightPadding, widthPadding, heightPadding, heightPadding);
    container.addView(titleTextView, titleParams);
    container.addView(adDownloadTextView, buttonParams);
    // transparentTextView gets the same button styling but is never added to the container. It is
    // only passed to createAdView.
    return AdViewBuilder.createAdView(container, adDownloadTextView, transparentTextView);
  }
}
