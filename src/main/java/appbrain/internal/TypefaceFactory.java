package appbrain.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ConfigManager;
import common.FontFitTextView;

/**
 * Horizontal row with a title in the given typeface and a button. cornerRadius and strokeWidth are
 * in scaled units.
 */
final class TypefaceFactory implements ItemViewFactory {
  private final float cornerRadius;
  private final float strokeWidth;
  private final float widthWeight;
  private final Typeface typeface;

  private TypefaceFactory(Typeface face, float accentWeight,
                          float cornerRadius, float strokeWidth) {
    this.typeface = face;
    this.widthWeight = accentWeight;
    this.cornerRadius = cornerRadius;
    this.strokeWidth = strokeWidth;
  }

  TypefaceFactory(Typeface face, float accentWeight,
                  float cornerRadius, float strokeWidth, byte ignored) {
    this(face, accentWeight, cornerRadius, strokeWidth);
  }

  private void styleTextView(TextView textView, ItemConfig config, int padding) {
    GradientDrawable border = scm.drawable.GradientFactory.create(config.style.buttonTopColor,
        config.style.buttonBottomColor, config.style.buttonBorderColor,
        config.scaleFloat(cornerRadius), config.scaleInt(strokeWidth));
    Drawable buttonDrawable = scm.drawable.SelectableDrawable.create(textView.getContext(), border);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(textView, buttonDrawable);
    AdViewBuilder.applyTextDefaults(textView, config);
    // This gives 13sp at factor 1.
    textView.setTextSize(13 * config.scale);
    textView.setPadding(padding, padding, padding, padding);
  }

  @Override
  public final View createView(Context context, ItemConfig config) {
    // factor is 4 scaled units and serves as button padding, button right margin and container
    // vertical padding. The title margins are 8 units.
    int factor = 4;
    int mainTextMargin = 8;
    factor = config.scaleInt(factor);
    mainTextMargin = config.scaleInt(mainTextMargin);
    FontFitTextView titleTextView = new FontFitTextView(context);
    titleTextView.setMaxLines(2);
    titleTextView.setText(config.text);
    titleTextView.setTypeface(typeface);
    titleTextView.setTextSize(13 * config.scale);
    titleTextView.setTextColor(config.style.textColor);
    titleTextView.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams titleParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
    // The weights sum to 1. For example, widthWeight 0.3 gives the title 70% of free width and the
    // button 30%. Values above 1 make the title weight negative.
    titleParams.weight = 1 - widthWeight;
    titleParams.leftMargin = mainTextMargin;
    titleParams.rightMargin = mainTextMargin;
    FontFitTextView adDownloadTextView = new FontFitTextView(context);
    TextView transparentTextView = new TextView(context);
    styleTextView(adDownloadTextView, config, factor);
    styleTextView(transparentTextView, config, factor);
    LinearLayout.LayoutParams buttonParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
    buttonParams.weight = widthWeight;
    buttonParams.rightMargin = factor;
    GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{config.style.backgroundTopColor, config.style.backgroundBottomColor});
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(container, backgroundDrawable);
    container.addView(titleTextView, titleParams);
    container.addView(adDownloadTextView, buttonParams);
    container.setPadding(0, factor, 0, factor);
    // transparentTextView gets the same button styling but is only passed to createAdView. It is
    // never added to the row.
    return AdViewBuilder.createAdView(container, adDownloadTextView,
        transparentTextView);
  }
}
