/*
 * Central context for the effects: it holds the bitmap pool, one reusable Paint, shared transfer
 * modes and a default blur, plus the static registry mapping effect names to factories.
 * applyEffect fills the registry with defaults on first use, finds a factory by name and builds a
 * new effect bound to this instance, copying parameter texts across. Effects then draw through
 * copyBitmap, canvasFor and sharedPaint, or use the Java pixel routines for lookup tables, the
 * light tunnel and the kaleidoscope. The static block runs ensureLibraryLoaded when the class
 * initialises.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.FloatMath;

import common.NameFormatter;
import com.appspot.swisscodemonkeys.image.BitmapPool;

import java.util.HashMap;
import java.util.Map;

@TargetApi(7)
public class ImageEffects {

    /**
     * Holds the application context derived from the one passed in, not that context itself.
     */
    final Context appContext;

    /**
     * Display density of the context's resources, read once at construction.
     */
    final float density;

    int[] indexTableX;

    int[] indexTableY;

    int[] indexTableZ;

    final BitmapPool pool = BitmapPool.getInstance();

    /**
     * The single Paint handed out by sharedPaint; it is reset on every call, so all callers share
     * its state.
     */
    private final Paint paint = new Paint();

    static final PorterDuffXfermode multiplyMode = new PorterDuffXfermode(
            PorterDuff.Mode.MULTIPLY);

    static final PorterDuffXfermode screenMode = new PorterDuffXfermode(
            PorterDuff.Mode.SCREEN);

    static final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(
            PorterDuff.Mode.SRC_ATOP);

    /**
     * Default blur with radius 6, no rotation and no zoom.
     */
    final MotionBlur motionBlur = new MotionBlur(6, 0, 0);

    static {
        ensureLibraryLoaded();
    }


    public ImageEffects(Context context) {
        appContext = context.getApplicationContext();
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * For example, 180 becomes about 3.1415927.
     */
    public static float degreesToRadians(float degrees) {
        return (degrees * 3.1415927f) / 180;
    }

    /**
     * Built once at class load from desaturateMatrix, that is, saturation 0.
     */
    static final ColorMatrixColorFilter desaturateFilter = new ColorMatrixColorFilter(desaturateMatrix());

    /**
     * Builds a 4x5 colour matrix that mixes the luminance weights .299, .587 and .114 with cosine
     * and sine terms of the hue angle in degrees; alpha passes through and no offsets are added.
     * With hue 0 and apply 1, both terms equal saturation and sine is 0, so each row reduces to
     * about saturation times the identity row. With apply 0, every row is the luminance weights
     * scaled by saturation, which gives grey.
     */
    public static ColorMatrix hueSaturationMatrix(float saturation,
                                                  float apply,
                                                  float hue) {
        float cosTerm = saturation * apply * FloatMath.cos(hue * 3.1415927f / 180.0f);
        float sinTerm = saturation * apply * FloatMath.sin(hue * 3.1415927f / 180.0f);
        return new ColorMatrix(
                new float[] {
                        .299f * saturation + .701f * cosTerm + .168f * sinTerm,
                        .587f * saturation - .587f * cosTerm + .330f * sinTerm,
                        .114f * saturation - .114f * cosTerm - .497f * sinTerm,
                        0,
                        0,

                        .299f * saturation - .299f * cosTerm - .328f * sinTerm,
                        .587f * saturation + .413f * cosTerm + .035f * sinTerm,
                        .114f * saturation - .114f * cosTerm + .292f * sinTerm,
                        0,
                        0,

                        .299f * saturation - .300f * cosTerm + 1.250f * sinTerm,
                        .587f * saturation - .588f * cosTerm - 1.050f * sinTerm,
                        .114f * saturation + .886f * cosTerm - .203f * sinTerm,
                        0,
                        0,

                        0,
                        0,
                        0,
                        1,
                        0,
                }
        );
    }

    public static String getEffectName(Context context, Effect effect) {
        return getLocalizedName(context, effect.getName());
    }

    /**
     * Strips one known prefix, turns spaces into underscores and looks up a string resource named
     * image_effect_ plus the result. For example, "effect_list_color rotate" looks for
     * image_effect_color_rotate. getIdentifier returns 0 when no such resource exists, and the
     * name is then formatted with its spaces restored instead.
     */
    public static String getLocalizedName(Context context, String name) {
        // Only one prefix is removed; "overlay_" is checked only when "effect_list_" is absent.
        if (name.startsWith("effect_list_")) {
            name = name.substring("effect_list_".length());
        } else if (name.startsWith("overlay_")) {
            name = name.substring("overlay_".length());
        }
        name = name.replace(' ', '_');
        int resId  = context.getResources().getIdentifier("image_effect_" + name, "string", context.getPackageName());
        if (resId != 0) {
            return context.getString(resId);
        } else {
            return NameFormatter.format(name.replace('_', ' '));
        }
    }

    private native void kaleidoscope(int[] dst, int[] src, int srcWidth, int srcHeight, int mirrors, float angle, float radius, int cx, int cy, int sectionWidth, int sectionHeight, float alpha);

    private native void lightTunnel(int[] dst, int[] src, int srcWidth, int srcHeight, int radius, int cx, int cy);

    private static boolean libraryLoaded = false;

    public static synchronized void ensureLibraryLoaded() {
        if (!libraryLoaded) {
            libraryLoaded = true;
        }
    }

    /**
     * Fills the whole canvas with the bitmap through a repeating shader and the matrix filter,
     * using a fresh Paint on each call; a canvas larger than the bitmap gets the image tiled.
     */
    @Deprecated
    public static void drawColorMatrix(Bitmap bitmap, Canvas canvas,
            ColorMatrix matrix) {
        BitmapShader bitmapShader = new BitmapShader(bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        Paint paint = new Paint();
        paint.setDither(false);
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        paint.setStyle(Paint.Style.FILL);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);
        canvas.drawPaint(paint);
    }

    /**
     * reset clears every setting, then dithering is turned off and anti-aliasing on, the baseline
     * the shared paint starts from.
     */
    public static void resetPaint(Paint paint) {
        paint.reset();
        paint.setDither(false);
        paint.setAntiAlias(true);
    }

    /**
     * Wraps the effect in a DelegatingEffect under the effect's own name, so an existing entry
     * with that name is replaced.
     */
    public static void register(Effect effect)
    {
        registerEffect(new DelegatingEffect(effect.getName(), effect));
    }

    /**
     * Keyed by factory name; public and mutable, filled by registerDefaults and register.
     */
    public static Map<String, EffectFactory> effectsByName = new HashMap<String, EffectFactory>();

    private static void putEffect(EffectFactory effect) {
        // HashMap put, so a duplicate name overwrites the earlier factory.
        effectsByName.put(effect.name, effect);
    }

    /**
     * Static singleton instances of each effect.
     */
    public static final EffectFactory infrared = new InfraredEffectFactory("infrared");

    public static final EffectFactory colorRotate = new HueRotateEffectFactory("color rotate");

    public static final EffectFactory hueSaturation = new HsvAdjustEffectFactory("hue & saturation");

    public static final EffectFactory zoom = new ZoomEffectFactory("zoom");

    public static final EffectFactory blur = new MotionBlurEffectFactory("blur");

    public static final EffectFactory gaussianBlur = new GaussianBlurEffectFactory("gaussian blur");

    public static final EffectFactory blurCircle = new RotationBlurEffectFactory("blur circle");

    public static final EffectFactory orton = new ShaderBlendEffectFactory("orton");

    public static final EffectFactory sharpen = new SharpenFilterFactory("sharpen");

    public static final EffectFactory sharpenAdvanced = new UnsharpMaskEffectFactory("sharpen advanced");

    public static final EffectFactory old = new VintageMatrixEffectFactory("old");

    public static final EffectFactory oldMagazine = new OldMagazineEffectFactory("old magazine");

    public static final EffectFactory crossProcess = new CurveAdjustEffectFactory("cross process");

    public static final EffectFactory oldMono = new ToneCurveEffectFactory("old mono");

    public static final EffectFactory mono = new MonoEffectFactory("mono");

    public static final EffectFactory negative = new NegativeEffectFactory("negative");

    public static final EffectFactory solarize = new CurveEffectFactory("solarize");

    public static final EffectFactory thermal = new ChannelLevelsEffectFactory("thermal");

    public static final EffectFactory copy = new PassThroughEffectFactory("copy");

    public static final EffectFactory face = new FaceDetectEffectFactory("face");

    public static final EffectFactory kaleidoscope = new KaleidoscopeEffectFactory("kaleidoscope");

    public static final EffectFactory xray = new ChannelCurvesEffectFactory("xray");
    
    public static final EffectFactory sepia = new SepiaEffectFactory("sepia");

    public static final EffectFactory vignette = new VignetteEffectFactory("vignette");

    public static final EffectFactory whiteVignette = new WhiteVignetteEffectFactory("white vignette");

    public static final EffectFactory lomo = new LomoEffectFactory("lomo");

    public static final EffectFactory pointillize = new PointillismEffectFactory("pointillize");

    public static final EffectFactory quantize = new PosterizeEffectFactory("quantize");

    public static final EffectFactory landscape = new LandscapeEffectFactory("landscape");

    public static final EffectFactory square = new SquareEffectFactory("square");

    public static final EffectFactory border = new BorderEffectFactory("border");

    public static final EffectFactory dropShadow = new DropShadowEffectFactory("dropshadow");

    public static final EffectFactory raggedBorder = new RaggedBorderEffectFactory("ragged border");

    public static final EffectFactory roundCorner = new RoundedCornerEffectFactory("round corner");

    public static final EffectFactory mirrorHorizontally = new MirrorHorizontallyEffectFactory("mirror horizontally");

    public static final EffectFactory mirrorVertically = new MirrorVerticallyEffectFactory("mirror vertically");

    public static final EffectFactory flipHorizontally = new FlipHorizontallyEffectFactory("flip horizontally");

    public static final EffectFactory flipVertically = new FlipVerticallyEffectFactory("flip vertically");
    public static final EffectFactory autoContrast = new AutoContrastEffectFactory("auto contrast");

    public static final EffectFactory autoBrightnessContrast = new ColorMatrixEffectFactory("auto b_and_c");

    public static final EffectFactory boostDark = new BoostDarkEffectFactory("boost dark");

    public static final EffectFactory colorBalance = new RgbGainEffectFactory("color balance");

    public static final EffectFactory contrastBrightness = new ContrastBrightnessEffectFactory("contrast & brightness");

    public static final EffectFactory pinch = new WhirlPinchEffectFactory("pinch");

    public static final EffectFactory fisheye = new FisheyeEffectFactory("fisheye");

    public static final EffectFactory caption = new TextEffectFactory("caption");

    public static final EffectFactory tiltShift = new LinearGradientOverlayEffectFactory("tilt shift");

    public static final EffectFactory lightTunnel = new LightTunnelEffectFactory("light tunnel");

    public static final EffectFactory waterReflection = new WaterReflectionEffectFactory("water_reflection");

    public static final EffectFactory starBurst = new SunburstEffectFactory("star_burst");

    public static final EffectFactory colorAccent = new HueEffectFactory("color_accent");

    /**
     * Fills the map only while it is empty, so repeated calls from applyEffect cost one lock and a
     * size check. The HashMap keeps no insertion order; lookups go by name only.
     */
    public static void registerDefaults() {
        synchronized (effectsByName) {
            if (effectsByName.size() == 0) {
                putEffect(autoContrast);
                putEffect(boostDark);
                putEffect(lomo);
                putEffect(sepia);
                putEffect(mono);
                putEffect(negative);
                putEffect(solarize);
                putEffect(thermal);
                putEffect(oldMono);
                putEffect(old);
                putEffect(oldMagazine);
                putEffect(blur);
                putEffect(gaussianBlur);
                putEffect(blurCircle);
                putEffect(orton);
                putEffect(zoom);
                putEffect(pinch);
                putEffect(fisheye);
                putEffect(flipHorizontally);
                putEffect(flipVertically);
                putEffect(mirrorHorizontally);
                putEffect(mirrorVertically);
                putEffect(vignette);
                putEffect(whiteVignette);
                putEffect(landscape);
                putEffect(square);
                putEffect(border);
                putEffect(pointillize);
                putEffect(quantize);
                putEffect(infrared);
                putEffect(colorRotate);
                putEffect(roundCorner);
                putEffect(crossProcess);
                putEffect(colorBalance);
                putEffect(dropShadow);
                putEffect(raggedBorder);
                putEffect(contrastBrightness);
                putEffect(xray);
                putEffect(tiltShift);
                putEffect(lightTunnel);
                putEffect(waterReflection);
                putEffect(starBurst);
                putEffect(colorAccent);
                putEffect(kaleidoscope);

                putEffect(sharpen);
                putEffect(sharpenAdvanced);
                putEffect(hueSaturation);
            }
        }
    }

    /**
     * Defaults go in first because registerDefaults does nothing once the map holds any entry;
     * without this step, a custom effect registered first would keep the defaults out.
     */
    private static synchronized void registerEffect(EffectFactory effect) {
        if (effectsByName.size() == 0)
            registerDefaults();
        putEffect(effect);
    }

    /**
     * setSaturation(0) maps each colour to its weighted grey and leaves alpha unchanged.
     */
    public static ColorMatrix desaturateMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        return matrix;
    }


    /**
     * Draws the source through a repeating shader whose local matrix negates one axis, so the
     * sample for x comes from -x, which the repeat wraps to the opposite side. vertical true flips
     * rows and false flips columns; SRC_OVER on the copy fully replaces every opaque pixel.
     */
    protected final Bitmap mirrorBitmap(Bitmap bitmap, boolean vertical) {
        Bitmap dst = copyBitmap(bitmap);
        Canvas canvas = canvasFor(dst);
        BitmapShader paintShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint = sharedPaint();
        paint.setShader(paintShader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Matrix m = new Matrix();
        if (vertical)
            m.setScale(1, -1);
        else
            m.setScale(-1, 1);
        paintShader.setLocalMatrix(m);
        canvas.drawRect(0, 0, dst.getWidth(), dst.getHeight(), paint);
        return dst;
    }

    /**
     * copyBitmap and canvasFor both delegate to the shared pool, so bitmaps and canvases come from
     * it.
     */
    final Bitmap copyBitmap(Bitmap bitmap) {
        return pool.copyBitmap(bitmap);
    }


    /**
     * Fills the whole canvas with the pool's shader for the bitmap, filtered by the colour filter,
     * using the shared paint.
     */
    public final void drawWithFilter(Bitmap bitmap, Canvas canvas,
            ColorMatrixColorFilter filter) {

        BitmapShader bitmapShader = pool.getShader(bitmap);
        Paint paint = sharedPaint();
        paint.setShader(bitmapShader);
        paint.setStyle(Paint.Style.FILL);
        paint.setColorFilter(filter);
        canvas.drawPaint(paint);
    }

    /**
     * Maps each channel through its own 256-entry table: for 0xFF102030 the result takes
     * indexX[0x10], indexY[0x20] and indexZ[0x30], with alpha kept. Table values must lie in
     * 0..255 or they spill into the neighbouring channel. Passing null allocates a new w*h array;
     * a supplied one must hold at least w*h ints.
     */
    private void processIndexTablesNativeFroyo(Bitmap dst, int[] indexX, int[] indexY, int[] indexZ, int[] pixels) {
        int w = dst.getWidth(), h = dst.getHeight();
        if (pixels == null)
            pixels = new int[w * h];
        dst.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < w * h; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xff000000) | (indexX[(p >> 16) & 0xff] << 16)
                    | (indexY[(p >> 8) & 0xff] << 8) | indexZ[p & 0xff];
        }
        dst.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private native void processIndexTablesNative(int size, int[] indexX, int[] indexY, int[] indexZ, int[] pixels);

    /**
     * Runs the Java table mapping in place on dst with a freshly allocated pixel array.
     */
    final void processIndexTables(Bitmap dst, int[] indexX, int[] indexY, int[] indexZ) {
        processIndexTablesNativeFroyo(dst, indexX, indexY, indexZ, null);
    }

    // Inside the circle the image is kept, outside each pixel takes the colour where its ray from the centre meets the circle.
    final void lightTunnelFroyo(Bitmap dst, Bitmap src, int radius, int cx, int cy) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int dx = x - cx, dy = y - cy;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                if (d <= radius) {
                    out[y * w + x] = in[y * w + x];
                } else {
                    // Example: radius 10, centre (0, 0) and pixel (30, 40) give d 50 and scale
                    // 0.2, so the pixel takes the colour at (6, 8). The result is rounded and
                    // clamped into the image.
                    float s = radius / d;
                    int sx = Math.min(w - 1, Math.max(0, Math.round(cx + dx * s)));
                    int sy = Math.min(h - 1, Math.max(0, Math.round(cy + dy * s)));
                    out[y * w + x] = in[sy * w + sx];
                }
            }
        }
        dst.setPixels(out, 0, w, 0, 0, w, h);
    }

    // Folds the polar angle of each pixel around the centre of dst into one wedge between mirrors set angle
    // apart and samples the section of src around (cx, cy), magnified by alpha and reflected at its edges.
    final void kaleidoscopeFroyo(Bitmap dst, Bitmap src, int mirrors, float angle, float radius, int cx, int cy, int sectionWidth, int sectionHeight, float alpha) {
        int w = src.getWidth(), h = src.getHeight();
        int dw = dst.getWidth(), dh = dst.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[dw * dh];
        src.getPixels(in, 0, w, 0, 0, w, h);
        // The sampled section extends at most sectionWidth and sectionHeight either side of (cx,
        // cy), clipped to the source bounds.
        int left = Math.max(0, cx - sectionWidth), right = Math.min(w - 1, cx + sectionWidth);
        int top = Math.max(0, cy - sectionHeight), bottom = Math.min(h - 1, cy + sectionHeight);
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                float dx = x - dw / 2f, dy = y - dh / 2f;
                // Distance from the centre of dst, offset by radius and divided by alpha, so an
                // alpha above 1 magnifies the section.
                float r = ((float) Math.sqrt(dx * dx + dy * dy) + radius) / alpha;
                // Java's % keeps the sign, hence the correction below; angles past one wedge are
                // then mirrored back. With 60-degree wedges, 100 degrees stays 100 after % 120 and
                // then becomes 120 - 100 = 20.
                float t = (float) Math.atan2(dy, dx) % (2 * angle);
                if (t < 0)
                    t += 2 * angle;
                if (t > angle)
                    t = 2 * angle - t;
                int sx = reflect(Math.round(cx + r * (float) Math.cos(t)), left, right);
                int sy = reflect(Math.round(cy + r * (float) Math.sin(t)), top, bottom);
                // in[] is indexed with the source width w; reflect keeps sx and sy inside the
                // clipped section.
                out[y * dw + x] = in[sy * w + sx];
            }
        }
        dst.setPixels(out, 0, dw, 0, 0, dw, dh);
    }

    /**
     * Folds v back and forth between low and high like a mirror: with low 10 and high 20, both 25
     * and 5 map to 15. A range of zero or less returns low.
     */
    private static int reflect(int v, int low, int high) {
        int span = high - low;
        if (span <= 0)
            return low;
        v = (v - low) % (2 * span);
        if (v < 0)
            v += 2 * span;
        return low + (v > span ? 2 * span - v : v);
    }

    // Three mirrors spaced 60 degrees apart, with zero radius.
    static void drawKaleidoscope(ImageEffects effects, Bitmap dst, Bitmap src, int cx, int cy, int sectionWidth, int sectionHeight, float alpha) {
        // 1.0471976 radians is 60 degrees.
        effects.kaleidoscopeFroyo(dst, src, 3, 1.0471976f, 0.0f, cx, cy, sectionWidth, sectionHeight, alpha);
    }

    final Canvas canvasFor(Bitmap bitmap) {
        return pool.getCanvas(bitmap);
    }

    /**
     * Resets the one shared Paint and returns it; a Paint obtained earlier loses its settings, so
     * use it only until the next call.
     */
    final Paint sharedPaint()
    {
        resetPaint(paint);
        return paint;
    }

    /**
     * Builds a new effect from the factory registered under the effect's name, bound to this
     * instance, and copies parameter values as text by index. If the parameter counts differ, none
     * are copied and the new effect keeps its defaults. An unknown name gives null.
     */
    public final Effect applyEffect(Effect effect) {
        registerDefaults();
        EffectFactory filter = effectsByName.get(effect.getName());
        if (filter == null)
            return null;
        Effect filterResult = filter.create(this);
        if (effect.getParameters().size() == filterResult.getParameters().size()) {
            for (int i = 0; i < effect.getParameters().size(); i++) {
                filterResult.getParameters().get(i).setValueText(
                        effect.getParameters().get(i).getValueText());
            }
        }
        return filterResult;
    }

    /**
     * Fills array[x1] up to but not including array[y1] with a straight line from x2 toward y2 in
     * integer maths; x1 0, y1 4, x2 0 and y2 100 give 0, 25, 50, 75. When y1 is at most x1,
     * nothing is written, so w1 is never zero inside the loop.
     */
    static void fillLinearRamp(int[] array, int x1, int y1, int x2, int y2) {
        int w1 = y1 - x1, w2 = y2 - x2;
        for (int x = x1; x < y1; ++x) {
            array[x] = (x - x1) * w2 / w1 + x2;
        }
    }

    /**
     * Cuts the largest centred region whose width over height equals aspect into a pool bitmap:
     * 400x300 at aspect 1 gives 300x300 taken from x 50, y 0. The casts truncate, so the result
     * can be a pixel short of the exact ratio.
     */
    public final Bitmap cropToAspect(Bitmap src, float aspect) {
        int w = src.getWidth(), h = src.getHeight();
        int w1 = Math.min(w, (int) (h * aspect));
        int h1 = Math.min((int) (w / aspect), h);
        int x = (w - w1) / 2;
        int y = (h - h1) / 2;
        Rect fromRect = new Rect(x, y, x + w1, y + h1);
        Rect toRect = new Rect(0, 0, w1, h1);
        Bitmap bitmap = pool.obtainBitmap(w1, h1);
        Canvas canvas = canvasFor(bitmap);
        canvas.drawBitmap(src, fromRect, toRect, null);
        return bitmap;
    }
}
