/*
 * Static helpers that turn a TemplateConfig and a ColorScheme into the drawables and views of an
 * ad panel. The drawable helpers give rounded shapes whose corner radius is config.scaleFloat(4).
 * buildTemplate lays out a horizontal row of icon, title and button, and wires the button to the
 * config item's click listener.
 */
package appbrain.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ConfigManager;
import common.ImageLoader;

// Builds the parts of the ad views: icon, title and button panels.
final class AdViewBuilder {
  private AdViewBuilder() {
  }

  // a darker shade of the colour (70% of each channel), same alpha
  static int getShadowColor(int color) {
    // Integer arithmetic truncates each channel, so 0xff8dc63f becomes 141*7/10 = 98, 198*7/10 =
    // 138 and 63*7/10 = 44, which is 0xff628a2c, with alpha left at 0xff.
    return Color.argb(Color.alpha(color), Color.red(color) * 7 / 10,
        Color.green(color) * 7 / 10, Color.blue(color) * 7 / 10);
  }

  static Drawable createBackground(int color, TemplateConfig config) {
    GradientDrawable d = new GradientDrawable();
    d.setColor(color);
    // The corner radius is the same scaled 4 that createIconBackground uses, so the panel and the
    // icon round alike.
    d.setCornerRadius(config.scaleFloat(4));
    return d;
  }

  static ShapeDrawable createIconBackground(int color, TemplateConfig config) {
    float r = config.scaleFloat(4);
    // RoundRectShape takes eight radii, an x and y pair for each corner, so all four corners get
    // r. The null inset and inner radii make it a filled shape with no hole.
    ShapeDrawable d = new ShapeDrawable(new RoundRectShape(
        new float[]{r, r, r, r, r, r, r, r}, null, null));
    d.getPaint().setColor(color);
    return d;
  }

  // icon, title and button in a row on the given background
  static View buildTemplate(Context context, TemplateConfig config, ColorScheme style,
                            Drawable iconBackground, Drawable buttonBackground, int iconSize,
                            int padding, int textMargin, boolean boldTitle,
                            boolean singleLineTitle, Drawable background) {
    ConfigManager configManager = ConfigManager.getInstance();
    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    container.setGravity(Gravity.CENTER_VERTICAL);
    container.setPadding(padding, padding, padding, padding);
    configManager.setBackground(container, background);

    ImageView icon = new ImageView(context);
    configManager.setBackground(icon, iconBackground);
    // Without an image URL the icon shows only its background drawable.
    if (config.imageUrl != null) {
      ImageLoader.getInstance(context).load(icon, config.imageUrl, null);
    }
    container.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

    TextView title = new TextView(context);
    title.setText(config.item.title);
    title.setTextColor(style.textColor);
    title.setTypeface(boldTitle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    if (singleLineTitle) {
      title.setSingleLine();
    }
    // Zero width with weight 1 gives the title whatever width the fixed-size icon and the
    // wrap-content button leave over.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    // Each side margin adds the padding to textMargin. For example, padding 8 and textMargin 4
    // leave 12 between the title and the icon, and 12 between the title and the button.
    titleParams.leftMargin = textMargin + padding;
    titleParams.rightMargin = textMargin + padding;
    container.addView(title, titleParams);

    TextView button = new TextView(context);
    button.setText(config.item.buttonText);
    button.setTextColor(Color.WHITE);
    button.setGravity(Gravity.CENTER);
    button.setPadding(padding, padding, padding, padding);
    configManager.setBackground(button, buttonBackground);
    // Only the button takes clicks. The container, the icon and the title get no listener.
    button.setOnClickListener(config.item.clickListener);
    container.addView(button, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    return container;
  }

  // the button label, centred, white on the button colour, running the item's listener
  static void applyTextDefaults(TextView view, ItemConfig config) {
    // Fills a label from an ItemConfig rather than a TemplateConfig, using its subtext and its own
    // click listener.
    view.setText(config.subtext);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.WHITE);
    view.setOnClickListener(config.clickListener);
  }

  // the alternative button is styled by the factories but not shown
  static View createAdView(ViewGroup container, TextView button, TextView altButton) {
    return container;
  }
}
