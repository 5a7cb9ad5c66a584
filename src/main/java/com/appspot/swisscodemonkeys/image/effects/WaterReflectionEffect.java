package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.Random;

/**
 * Appends a rippled, tinted reflection below the page; the output height is 2 * bottomHeight - 14.
 */
public final class WaterReflectionEffect extends BaseEffect {
  private static final PorterDuffXfermode srcAtopMode =
      new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);  
  /** Needed in several places to render stuff on canvas with porterduff modes. */
  private final Paint paint = new Paint();

  /** Motion blur applied to the noise texture and to the mirrored image. */
  private final MotionBlur motionBlur = new MotionBlur(0f, 0f, 0f);

  private final int topColor = 0xff06936d;
  private final int bottomColor = 0xff0ccf91;
  /**
   * Gray at the top, fading to fully transparent by the middle of the noise.
   */
  private final int[] gradientColors = new int[] {0xff808080, 0x00808080, 0x00000000};
  private final float[] gradientStops = new float[] {0f, 0.5f, 1f};

  /** Linear gradient drawn over the noise texture. */
  private final LinearGradient topGradient = new LinearGradient(0, 0, 0, 1, gradientColors, 
      gradientStops, Shader.TileMode.CLAMP);

  /** A matrix that scales the gradients to the height of the bitmap they are drawn on. */
  private final Matrix gradientMatrix = new Matrix();

  /** The span stack, containing line segments used for spans generation. */
  private SpanStack spanStack = new SpanStack();

  /** An overlay whose alpha channel controls the reflection built in buildSpans. */
  private Bitmap overlayBitmap;

  /** The percentage by which the page height is reduced. 0 means not reduced. */
  private float amount = 0f;

  private LinearGradient bottomGradient;

  /**
   * Construct a new instance for the image effects instance imageEffects.
   * Specify the name of the effect.
   * @param n the name of the effect
   * @param imageEffects The ImageEffects instance this effect is working on
   */
  public WaterReflectionEffect(String n, ImageEffects imageEffects) {
    super(n, imageEffects);
    // A translucent teal tint, weaker at the top, laid over the reflection.
    int[] colors = new int[] { 0x2206936d, 0x770ccf91};
    float[] stops = new float[] {0f, 1f};
    bottomGradient = new LinearGradient(0, 0, 0, 1, colors, stops, Shader.TileMode.CLAMP);
  }

  /** Mirrors the page and, if there is an overlay, reflects it span by span. */
  private Bitmap buildSpans(Bitmap page) {
    int w, h;
    // Mirrored vertically; without an overlay this copy is returned as it is.
    Bitmap spans = effects.mirrorBitmap(page, true);
    if (overlayBitmap != null) {
      h = overlayBitmap.getHeight();
      w = overlayBitmap.getWidth();
      int[] overlayPixels = imageCache.obtainIntArray(w * h);
      overlayBitmap.getPixels(overlayPixels, 0, w, 0, 0, w, h);
      page.getPixels(overlayPixels, 0, w, 0, 0, page.getWidth(), page.getHeight());
      h = spans.getHeight();
      int[] pixels = imageCache.obtainIntArray(w * h);
      spans.getPixels(pixels, 0, w, 0, 0, w, h);
      for (int x = 0; x < w; x++) {
        boolean opaque = true;
        // Each column restarts with a single span covering [0, h).
        spanStack.top = -1;
        Span sp = spanStack.push(0, h);
        for (int y = h; y < 2 * h; y++) {
          if (y < overlayBitmap.getHeight()
              && (overlayPixels[y * w + x] >>> 24 > 0x88)) {
            if (!opaque) {
              sp = spanStack.push(y, y);
            }
            sp.end = y;
            opaque = true;
            continue;
          } 
          int fy = y - sp.end;
          // sy mirrors y about the span end; for example, end 10 and y 13 read row 6.
          int sy = sp.end - fy - 1;
          if (sy < sp.start) {
            sp = (--spanStack.top >= 0) ? spanStack.spans[spanStack.top] : null;
          }
          pixels[(y - h) * w + x] = overlayPixels[sy * w + x];
          opaque = false;
        }
      }
      spans.setPixels(pixels, 0, w, 0, 0, w, h);
      imageCache.recycleIntArray(overlayPixels);
      imageCache.recycleIntArray(pixels);
    }
    return spans;
  }
  

  @Override
  public Bitmap process(Bitmap inputImage) {
    Bitmap page = inputImage;
    int width = page.getWidth();
    int pageHeight = page.getHeight();
    int bottomHeight = pageHeight;
    if (amount > 0f) {
      // Keeps (100 - amount) % of the height, rounded down to even, and at least 15 so that
      // bottomHeight - 14 leaves a row. For example, 999 at 25 gives 748.
      bottomHeight = (int) (pageHeight * (100f - amount) / 100f) & (~1);
      if (bottomHeight < 15) {
        bottomHeight = 15;
      }
      Rect from = new Rect(0, 0, width, bottomHeight);
      Rect to = new Rect(0, 0, width, bottomHeight);
      // Only this branch makes a new page, and that page is recycled at the end.
      page = effects.pool.obtainBitmap(width, bottomHeight);
      effects.canvasFor(page).drawBitmap(inputImage, from, to, null);
    }
    // Step 1: generate random gray noise.
    // Number of rows in the noise texture.
    int vnoiseHeight = (bottomHeight+2-1)*2/2;
    // Number of columns in the noise texture.
    int vnoiseWidth = (width+2-1)/2;
    // The noise is half the width rounded up by bottomHeight + 1 rows; for example, a 1001 x 750
    // page gives 501 x 751.
    int[] vnoiseRgb = imageCache.obtainIntArray(vnoiseWidth * vnoiseHeight);
    // A fresh Random on each call, so the ripple differs on every run.
    Random random = new Random();
    for (int i = 0; i < vnoiseHeight; i++) {        
      for (int j = 0; j < vnoiseWidth; j++) {
        int noise = random.nextInt(256);
        vnoiseRgb[i * vnoiseWidth + j] = Color.rgb(noise, noise, noise);
      }
    }

    // step 2: Create a noise texture with a gradient drawn on top.
    Bitmap vnoise = imageCache.obtainBitmap(vnoiseWidth, vnoiseHeight);
    vnoise.setPixels(vnoiseRgb, 0, vnoiseWidth, 0, 0, vnoiseWidth, vnoiseHeight);
    // The gradient is defined over 0..1 and is stretched to the noise height; SRC_ATOP keeps the
    // noise alpha.
    gradientMatrix.setScale(1f, vnoiseHeight);
    topGradient.setLocalMatrix(gradientMatrix);
    ImageEffects.resetPaint(paint);
    paint.setXfermode(srcAtopMode);
    paint.setShader(topGradient);
    paint.setStyle(Paint.Style.FILL);
    imageCache.getCanvas(vnoise).drawPaint(paint);

    // Step 3: Fold & squash the noise, using a perspective transform.
    Bitmap foldedVnoise = imageCache.obtainBitmap(vnoiseWidth, vnoiseHeight/2);
    Canvas foldedVnoiseCanvas = imageCache.getCanvas(foldedVnoise);
    float srcPoly[] = new float[] {
        0, 0,
        vnoiseWidth, 0,
        vnoiseWidth, vnoiseHeight,
        0, vnoiseHeight,
    };
    // The bottom edge moves to half height and widens to 7 widths on either side of center; with
    // width 501 it spans -3257 to 3757.
    float dstPoly[] = new float[] {
        0f, 0f,
        vnoiseWidth, 0f,
        vnoiseWidth/2 + vnoiseWidth*7f, vnoiseHeight/2,
        vnoiseWidth/2 - vnoiseWidth*7f, vnoiseHeight/2,
    };
    // The matrix is reused, and setScale below overwrites it, so the fold must be drawn first.
    matrix.setPolyToPoly(srcPoly, 0, dstPoly, 0, 4);
    ImageEffects.resetPaint(paint);
    paint.setFilterBitmap(true);
    foldedVnoiseCanvas.drawBitmap(vnoise, matrix, paint);
    imageCache.recycleBitmap(vnoise);

    motionBlur.radius = 12;
    motionBlur.angle = ImageEffects.degreesToRadians(0f);
    Bitmap blurredVnoise = motionBlur.motionBlur(foldedVnoise, true);
    Bitmap displacementMap = imageCache.obtainCompatibleBitmap(page);
    // Doubles both axes back to page scale; the paint still filters bitmaps from the fold step.
    matrix.setScale(2f, 2f);
    imageCache.getCanvas(displacementMap).drawBitmap(blurredVnoise, matrix, paint);
    imageCache.recycleBitmap(blurredVnoise);
    imageCache.recycleIntArray(vnoiseRgb);
    int[] displacementMapRgb = imageCache.obtainIntArray(width * bottomHeight);
    displacementMap.getPixels(displacementMapRgb, 0, width, 0, 0, width, bottomHeight);
    imageCache.recycleBitmap(displacementMap);
    // Now we're ready to do the displacement map - but first we need the spans.
    int[] overlayRgb = imageCache.obtainIntArray(width * bottomHeight);
    int[] resultPixels = imageCache.obtainIntArray(width * bottomHeight);
    Bitmap spans = buildSpans(page);
    motionBlur.radius = 10;
    motionBlur.angle = ImageEffects.degreesToRadians(90f);
    Bitmap blurredOverlay = motionBlur.motionBlur(spans, true);

    blurredOverlay.getPixels(overlayRgb, 0, width, 0, 0, width, bottomHeight);
    imageCache.recycleBitmap(blurredOverlay);
    // Now, displace each pixel by the noise in the displacement map.
    // The bottom 14 rows are left out; rows displaced beyond them are reflected back.
    for (int y = 0; y < bottomHeight - 14; y++) {
      for (int x = 0; x < width; x++) {
        int i = y * width + x, i2 = i;
        // Offsets range from -10 to 10 in x and from -100 to 100 in y; gray 127 gives no shift.
        int tx = x + (((displacementMapRgb[i] & 0xff) - 127) * 20 >> 8);
        int ty = y + (((displacementMapRgb[i2] & 0xff) - 127) * 200 >> 8);
        if (tx < 0) {
          tx = 0;
        }
        if (tx >= width) {
          tx = width - 1;
        }
        // Rows past the limit reflect back; for example, limit 736 and ty 740 give 731. Deep
        // overshoots go negative and hit the clamp below.
        if (ty >= bottomHeight - 14) {
          ty = bottomHeight - 14 - 1 - (ty - (bottomHeight - 14));                    
        }
        if (ty < 0) {
          ty = 0;
        }
        resultPixels[y * width + x] = overlayRgb[ty * width + tx];
      }
    }
    Bitmap displaced = imageCache.obtainCompatibleBitmap(page);
    // The last 14 rows are not written, and they fall outside the result.
    displaced.setPixels(resultPixels, 0, width, 0, 0, width, bottomHeight - 14);
    imageCache.recycleIntArray(overlayRgb);
    imageCache.recycleIntArray(resultPixels);
    imageCache.recycleIntArray(displacementMapRgb);

    gradientMatrix.setScale(1f, bottomHeight);
    bottomGradient.setLocalMatrix(gradientMatrix);
    ImageEffects.resetPaint(paint);
    paint.setXfermode(srcAtopMode);
    paint.setShader(bottomGradient);
    paint.setStyle(Paint.Style.FILL);
    imageCache.getCanvas(displaced).drawPaint(paint);

    // Create bitmap for the result
    System.gc();
    // The page goes on top and the reflection starts at row bottomHeight; for example, 750 gives
    // 1486 rows.
    Bitmap result = imageCache.obtainBitmap(width, 2 * bottomHeight - 14);
    // result canvas
    Canvas resultCanvas = imageCache.getCanvas(result);
    // render result.
    ImageEffects.resetPaint(paint);
    resultCanvas.drawBitmap(page, 0f, 0f, paint);
    resultCanvas.drawBitmap(displaced, 0f, bottomHeight, paint);

    imageCache.recycleBitmap(displaced);
    // Only a page cropped above is recycled; the caller's input is never recycled here.
    if (page != inputImage) {
      imageCache.recycleBitmap(page);
    }
    return result; 
  }
}
