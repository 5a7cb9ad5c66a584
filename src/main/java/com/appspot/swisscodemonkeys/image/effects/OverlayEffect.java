package com.appspot.swisscodemonkeys.image.effects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.ImageUtils;

/**
 * Overlay effect.
 *
 * Overlays another image on top of the base image.
 */
public final class OverlayEffect extends BaseEffect {
  private final Resources resources;
  private final int overlayResId;
  private final boolean tinted;
  private final OverlayMode mode;
  private final FloatParameter intensityParam;
  private final IntParameter colorParam;

  /**
   * Create a new OverlayEffect for imageEffects.
   * @param resources the resources to get the image resource from
   * @param overlayResId the resource id of the actual overlay image.
   * @param n the name of the effect
   * @param mode the overlay mode. LIGHT means to whiten, DARK to darken. DEFAULT overlays the
   * image raw on top.
   * @param tinted if this is a tinted overlay or a b/w overlay. b/w overlays can be colored.
   * @param color the color of the overlay; black and white add no color parameter.
   * @param imageEffects the ImageEffects instance this OverlayEffect operates on
   */
  private OverlayEffect(Resources resources, int overlayResId, String n, 
      OverlayMode mode, boolean tinted, int color, ImageEffects imageEffects) {
    super(n, imageEffects);
    this.resources = resources;
    this.overlayResId = overlayResId;
    this.tinted = tinted;
    this.mode = mode;
    // Intensity defaults to 255, which is full strength, within 0..255.
    intensityParam = new FloatParameter("intensity", 255f, 0f, 255f);
    colorParam = new IntParameter("color", color);
    // DEFAULT draws no intensity matte, so it exposes no intensity parameter.
    if (mode != OverlayMode.DEFAULT) {
      addParameter(intensityParam);
    }
    // Black and white add no color parameter, so the color filter stays fixed at that value.
    if (color != Color.BLACK && color != Color.WHITE) {
      addParameter(colorParam);
    }
  }
  
  /**
   * Obtain an instance of an OverlayEffect and register it.
   * @param name the name of the overlay effect. "overlay_" is prepended to get the name of
   * the drawable resource for this overlay.
   * @param mode the mode to use for compositing, see OverlayMode.
   * @param tinted is this is a tinted or a grayscale effect? Grayscale effects can be colored.
   * @param color the default color of this effect. Use white or black for colored effects.
   * @param context Resources are needed to get to the overlay picture.
   * @param imageEffects the ImageEffects instance that should be used.
   * @return the effect instance.
   */

  public static Effect create(String name, OverlayMode mode, boolean tinted,
      int color, Context context, ImageEffects imageEffects) {
    name = "overlay_" + name;
    // getIdentifier returns 0 when no drawable of that name exists.
    int overlayResId = context.getResources().getIdentifier(
        name, "drawable", context.getPackageName());
    OverlayEffect result = new OverlayEffect(context.getResources(), overlayResId, name, mode,
        tinted, color, imageEffects);
    // Registration happens only here, so copies made by copyFor are not registered.
    ImageEffects.register(result);
    return result;
  }

  /**
   * Obtain an instance of an OverlayEffect and register it.
   * @param name the name of the overlay effect. "overlay_" is prepended to get the name of
   * the drawable resource for this overlay.
   * @param mode the mode to use for compositing, see OverlayMode.
   * @param tinted is this is a tinted or a grayscale effect? Grayscale effects can be colored.
   * @param context Resources are needed to get to the overlay picture.
   * @param imageEffects the ImageEffects instance that should be used.
   * @return the effect instance.
   */

  public static Effect create(String name, OverlayMode mode, boolean tinted,
      Context context, ImageEffects imageEffects) {
    // White for LIGHT and black for DARK keep the color filter neutral, because multiplying by
    // white and screening over black change nothing.
    return create(name, mode, tinted,
        (mode == OverlayMode.LIGHT) ? Color.WHITE : Color.BLACK, context, imageEffects);
  }

  @Override
  protected Bitmap process(Bitmap inputImage) {
    BitmapPool pool = BitmapPool.getInstance();
    // get a mutable copy of the input.
    Bitmap targetImage = pool.copyBitmap(inputImage);

    int w = targetImage.getWidth();
    int h = targetImage.getHeight();
    Rect to = new Rect(0, 0, w, h);

    // get the overlay image and compute the porterduff mode
    Bitmap source = ImageUtils.decodeResource(resources, overlayResId);
    if (tinted) {
      // Tinted overlays are fitted to the target size, and the others are only copied. Either way
      // source is a pool bitmap that the matte below can draw on, and drawBitmap stretches it from
      // the from rect to the to rect.
      source = pool.scaleCropBitmap(source, to.right, to.bottom);
    } else {
      source = pool.copyBitmap(source);      
    }
    w = source.getWidth();
    h = source.getHeight();
    Rect from = new Rect(0, 0, w, h);

    PorterDuff.Mode compositeMode = null;
    switch (mode) {
      case DARK:
        compositeMode = PorterDuff.Mode.MULTIPLY;
        break;
      case LIGHT:
        compositeMode = PorterDuff.Mode.SCREEN;
        break;
      case DEFAULT:
        compositeMode = PorterDuff.Mode.SRC_ATOP;
    }

    // Intensity is implemented as a matte: a white or black layer with the
    // inverse intensity as alpha is painted over the overlay.
    if (compositeMode != PorterDuff.Mode.SRC_ATOP) {
      Paint intensityPaint = new Paint();
      switch (compositeMode) {
        // White is neutral for MULTIPLY and black is neutral for SCREEN, so the matte fades the
        // overlay toward no effect.
        case MULTIPLY:
          intensityPaint.setColor(Color.WHITE);
          break;
        default:
          intensityPaint.setColor(Color.BLACK);
      }
      // Intensity 255 gives alpha 0, so no matte is drawn. Intensity 0 gives an opaque neutral
      // layer that cancels the overlay.
      intensityPaint.setAlpha(255 - Math.round(intensityParam.value));
      Canvas sourceCanvas = pool.getCanvas(source);
      sourceCanvas.drawPaint(intensityPaint);
    }

    // Render source onto canvas with porterduff paint.
    Paint paint = new Paint();
    // This smooths the overlay when drawBitmap scales it to the target size.
    paint.setFilterBitmap(true);
    paint.setXfermode(new PorterDuffXfermode(compositeMode));
    if (compositeMode != PorterDuff.Mode.SRC_ATOP) {
      int col = colorParam.value;
      PorterDuff.Mode filterMode = null;
      // Only DARK or LIGHT reach this point, so filterMode is never left null.
      switch (mode) {
        case DARK:
          // DARK overlays are screened with the color and LIGHT ones multiplied, so black and
          // white leave them unchanged.
          filterMode = PorterDuff.Mode.SCREEN;
          break;
        case LIGHT:
          filterMode = PorterDuff.Mode.MULTIPLY;
          break;
      }
      paint.setColorFilter(new PorterDuffColorFilter(col, filterMode));
    }
    Canvas targetCanvas = pool.getCanvas(targetImage);
    targetCanvas.drawBitmap(source, from, to, paint);

    return targetImage;
  }

  @Override
  public Effect copyFor(ImageEffects imageEffects) {
    // The copy starts from the current color, and its intensity starts again at 255.
    return new OverlayEffect(
        resources, overlayResId, name, mode, tinted, colorParam.value, imageEffects);
  }
}
