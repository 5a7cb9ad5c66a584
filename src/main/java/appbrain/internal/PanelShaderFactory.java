/*
 * Supplies the shader for a ShapeDrawable. On every resize it returns a vertical gradient from the
 * default button top colour at y 0 to the button bottom colour at the given height, clamped beyond
 * both ends.
 */
package appbrain.internal;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class PanelShaderFactory extends ShapeDrawable.ShaderFactory {
  final ShapedCardTemplate owner;

  PanelShaderFactory(ShapedCardTemplate owner) {
    this.owner = owner;
  }

  @Override
  public final Shader resize(int width, int height) {
    ColorScheme style = new ColorScheme();
    return new LinearGradient(0, 0, 0, height, style.buttonTopColor, style.buttonBottomColor,
        Shader.TileMode.CLAMP);
  }
}
