package appbrain.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ConfigManager;
import common.FontFitTextView;

/**
 * Horizontal row: a two-line serif title on the left, a shadowed button on the right, and an arrow
 * layer behind both.
 */
final class TitleRowFactory implements ItemViewFactory {
  private TitleRowFactory() {
  }

  TitleRowFactory(byte ignored) {
    this();
  }

  /**
   * The padding includes the shadow inset, which keeps the text clear of the shadow. A padding of
   * 4 plus shadowPad of 4 units gives 8 units per side.
   */
  private static void styleTextView(TextView view, ItemConfig config, int padding) {
    float borderRadius = config.scaleFloat(0.5f);
    int shadowPad = config.scaleInt(4);
    int totalPad = padding + shadowPad;
    GradientDrawable border = scm.drawable.GradientFactory.create(config.style.buttonTopColor,
        config.style.buttonBottomColor, config.style.buttonBorderColor, borderRadius,
        config.scaleInt(1.4f));
    // The blur radius equals the inset amount, shadowPad.
    ShadowDrawable shadow = new ShadowDrawable(shadowPad, borderRadius);
    Drawable drawable = new InsetDrawable(scm.drawable.SelectableDrawable.createWithShadow(view.getContext(),
        border, shadow), shadowPad);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(view, drawable);
    AdViewBuilder.applyTextDefaults(view, config);
    view.setTextSize(13 * config.scale);
    view.setPadding(totalPad, totalPad, totalPad, totalPad);
    view.setMinHeight(config.scaleInt(40));
  }

  @Override
  public final View createView(Context context, ItemConfig config) {
    int padding2 = config.scaleInt(4);
    int arrowSize = config.scaleInt(10);
    int arrowOffsetX = config.scaleInt(30);
    int arrowTipExtend = config.scaleInt(16);
    FontFitTextView leftText = new FontFitTextView(context);
    leftText.setMaxLines(2);
    leftText.setText(config.text);
    leftText.setTextSize(13 * config.scale);
    leftText.setTextColor(config.style.textColor);
    leftText.setTypeface(Typeface.SERIF);
    leftText.setGravity(Gravity.CENTER_VERTICAL);
    // Width 0 with weights 2 and 1 splits the free width two-thirds to the title and one-third to
    // the button.
    LinearLayout.LayoutParams leftTextParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
    leftTextParams.weight = 2;
    // Margins of arrowTipExtend + arrowSize (16 + 10 scaled units) keep the title and button off
    // the row's edges where the arrows sit.
    leftTextParams.leftMargin = arrowTipExtend + arrowSize;
    leftTextParams.rightMargin = padding2;

    FontFitTextView rightText = new FontFitTextView(context);
    TextView alternativeText = new TextView(context);
    styleTextView(rightText, config, padding2);
    styleTextView(alternativeText, config, padding2);
    LinearLayout.LayoutParams rightTextParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    rightTextParams.weight = 1;
    rightTextParams.gravity = Gravity.CENTER_VERTICAL;
    rightTextParams.rightMargin = arrowTipExtend + arrowSize;
    // The arguments land in strokeWidth, tipX and tipY, in that order.
    ArrowDrawable arrowDrawable = new ArrowDrawable(this, config, arrowTipExtend,
        arrowSize, arrowOffsetX);
    GradientDrawable backgroundDrawable = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{config.style.backgroundTopColor, config.style.backgroundBottomColor});
    // The background layer comes first, so the arrow is drawn on top of the gradient.
    LayerDrawable drawable = new LayerDrawable(new Drawable[]{backgroundDrawable, arrowDrawable});
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.setBackground(container, drawable);
    container.setPadding(0, padding2, 0, padding2);
    container.addView(leftText, leftTextParams);
    container.addView(rightText, rightTextParams);
    // alternativeText gets the same button styling but is only passed to createAdView. It is never
    // added to the row.
    return AdViewBuilder.createAdView(container, rightText, alternativeText);
  }
}
