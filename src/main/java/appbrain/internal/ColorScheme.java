/*
 * Mutable ARGB colours for an ad template. Each field starts fully opaque, and callers may
 * overwrite any of them after construction.
 */
package appbrain.internal;

public final class ColorScheme {
  public int buttonTopColor = 0xff8dc63f;
  public int buttonBottomColor = 0xff5f9a1c;
  public int buttonBorderColor = 0xff4b7d14;
  public int accentColor = 0xffffffff;
  public int iconBackgroundColor = 0xffffffff;
  public int backgroundTopColor = 0xfff5f5f5;
  public int backgroundBottomColor = 0xffdcdcdc;
  public int textColor = 0xff333333;

  public ColorScheme() {
  }
}
