package com.appspot.swisscodemonkeys.image.effects;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.appspot.swisscodemonkeys.image.BitmapPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EffectsTest {

    private ImageEffects fx;

    @Before
    public void setUp() {
        fx = new ImageEffects(RuntimeEnvironment.getApplication());
        // Fills ImageEffects.effectsByName; names are keys, so calling this before every test
        // keeps the count unchanged.
        ImageEffects.registerDefaults();
    }

    private static Bitmap filled(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private Bitmap apply(EffectFactory factory, Bitmap src) {
        return factory.create(fx).apply(src, false);
    }

    /**
     * Each channel may differ by up to 2 to allow for rounding in the filters.
     */
    private static void assertRgb(int r, int g, int b, int pixel) {
        assertEquals(r, Color.red(pixel), 2);
        assertEquals(g, Color.green(pixel), 2);
        assertEquals(b, Color.blue(pixel), 2);
    }

    @Test
    public void everyRegisteredEffectAndBorderRunsWithoutTheNativeLibrary() {
        // 19 borders: indexes 0 to 3 use DEFAULT, 4 to 8 DARK and the rest LIGHT; the flag is true
        // only for non-default modes at even indexes.
        String[] borders = {"flowers", "metal", "thin_fade", "white_sloppy", "filmstrip", "grunge", "dirty",
                "hearts", "coffee_stain", "cloudy", "halftone_pattern", "bubbles", "fire_and_smoke", "sparkle", "tv",
                "concrete", "fabric", "hand", "scratched"};
        for (int i = 0; i < borders.length; i++) {
            OverlayMode mode = i < 4 ? OverlayMode.DEFAULT : i < 9 ? OverlayMode.DARK : OverlayMode.LIGHT;
            OverlayEffect.create(borders[i], mode, mode != OverlayMode.DEFAULT && i % 2 == 0,
                    RuntimeEnvironment.getApplication(), fx);
        }
        // 47 default effects plus the 19 borders, since each create call above registers one
        // entry.
        assertEquals(47 + 19, ImageEffects.effectsByName.size());
        Bitmap src = filled(24, 16, Color.rgb(120, 80, 200));
        // The single white pixel tests that effects keep working on a picture that is not uniform.
        src.setPixel(5, 5, Color.WHITE);
        for (String name : ImageEffects.effectsByName.keySet()) {
            Bitmap out = apply(ImageEffects.effectsByName.get(name), src);
            assertNotNull(name, out);
            assertFalse(name, out.isRecycled());
            if (name.startsWith("overlay_")) {
                // the placeholder art leaves the picture as it was
                assertEquals(name, src.getPixel(5, 6), out.getPixel(5, 6));
            }
        }
    }

    @Test
    public void bordersStartFromAClearBitmap() {
        // border art is scaled into a pooled bitmap, which comes back clear: no old pixels show through
        BitmapPool.getInstance().recycleBitmap(filled(30, 20, Color.RED));
        // A red 30x20 bitmap goes into the pool first, so a 30x20 request may get it back and must
        // come back cleared.
        assertEquals(Color.TRANSPARENT,
                BitmapPool.getInstance().scaleCropBitmap(filled(6, 4, Color.TRANSPARENT), 30, 20).getPixel(15, 10));
        // the ragged border's shrunken picture and shadow stand on white, not on the picture itself
        Bitmap ragged = apply(ImageEffects.raggedBorder, filled(100, 100, Color.RED));
        // The corner (99, 0) shows the white background and the centre (50, 50) still shows the
        // red picture.
        assertRgb(255, 255, 255, ragged.getPixel(99, 0));
        assertRgb(255, 0, 0, ragged.getPixel(50, 50));
    }

    @Test
    public void levelsAreMeasuredOnEachImageAlone() {
        Bitmap second = filled(8, 8, Color.rgb(10, 60, 200));
        // Analysing another image first must not change the result: the reused analyzer has to
        // match a fresh one exactly.
        LevelsAnalyzer reused = new LevelsAnalyzer(), fresh = new LevelsAnalyzer();
        reused.analyze(filled(8, 8, Color.rgb(250, 10, 10)));
        reused.analyze(second);
        fresh.analyze(second);
        assertArrayEquals(fresh.colorLevels.channelOffsets, reused.colorLevels.channelOffsets, 0f);
        assertArrayEquals(fresh.colorLevels.channelGains, reused.colorLevels.channelGains, 0f);
    }

    @Test
    public void colourFiltersAndLookupTables() {
        Bitmap src = filled(8, 8, Color.rgb(10, 100, 200));
        // The negative of (10, 100, 200) is (245, 155, 55).
        assertRgb(245, 155, 55, apply(ImageEffects.negative, src).getPixel(3, 3));
        int mono = apply(ImageEffects.mono, src).getPixel(3, 3);
        assertEquals(Color.red(mono), Color.green(mono));
        assertEquals(Color.green(mono), Color.blue(mono));
        int sepia = apply(ImageEffects.sepia, src).getPixel(3, 3);
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        // solarize goes through the index tables: white turns black, black stays black
        Bitmap bw = filled(8, 8, Color.WHITE);
        bw.setPixel(0, 0, Color.BLACK);
        Bitmap solarized = apply(ImageEffects.solarize, bw);
        assertRgb(0, 0, 0, solarized.getPixel(4, 4));
        assertRgb(0, 0, 0, solarized.getPixel(0, 0));
    }

    @Test
    public void colourAccentKeepsTheChosenHueOnly() {
        Bitmap src = filled(4, 2, Color.BLUE);
        src.setPixel(0, 0, Color.RED);
        Effect accent = ImageEffects.colorAccent.create(fx);
        accent.getParameters().get(0).setValueText("60"); // 180 + 60 = 240 degrees: blue
        Bitmap out = accent.apply(src, false);
        assertRgb(0, 0, 255, out.getPixel(2, 1));
        // The red pixel is off the chosen hue, so it loses most of its red.
        assertTrue(Color.red(out.getPixel(0, 0)) < 128);
    }

    @Test
    public void geometryMovesPixels() {
        Bitmap src = filled(10, 6, Color.BLACK);
        src.setPixel(1, 2, Color.RED);
        Bitmap flipped = apply(ImageEffects.flipHorizontally, src);
        // A horizontal flip of width 10 moves x to 9 - x: the red pixel at x 1 lands at x 8.
        assertTrue(Color.red(flipped.getPixel(8, 2)) > 200);
        assertTrue(Color.red(flipped.getPixel(1, 2)) < 50);
        // the fisheye bulges: a line 5 pixels right of the centre moves outwards
        Bitmap grid = filled(41, 41, Color.BLACK);
        for (int y = 0; y < 41; y++) grid.setPixel(25, y, Color.WHITE);
        Bitmap bulged = apply(ImageEffects.fisheye, grid);
        // On the centre row the line moves from x 25 to 27, while at the top row, y 0, it stays at
        // x 25.
        assertEquals(Color.BLACK, bulged.getPixel(25, 20));
        assertEquals(Color.WHITE, bulged.getPixel(27, 20));
        assertEquals(Color.WHITE, bulged.getPixel(25, 0));
        // the light tunnel keeps the circle and streaks its rim outwards
        Bitmap tunnel = apply(ImageEffects.lightTunnel, grid);
        // In the light tunnel the line keeps its place on the centre row; at the top row the white
        // shows at x 28 instead of x 25.
        assertEquals(Color.WHITE, tunnel.getPixel(25, 20));
        assertEquals(Color.WHITE, tunnel.getPixel(28, 0));
        assertEquals(Color.BLACK, tunnel.getPixel(25, 0));
    }

    @Test
    public void blurSpreadsADotAsFarAsItsAmountAndSharpenRaisesAnEdge() {
        Bitmap dot = filled(21, 21, Color.BLACK);
        dot.setPixel(10, 10, Color.WHITE);
        Effect gauss = ImageEffects.gaussianBlur.create(fx);
        // Amount 1 lowers the dot and reaches x 11, but leaves x 13, three pixels away, black;
        // amount 6 reaches x 13.
        gauss.getParameters().get(0).setValueText("1");
        Bitmap small = gauss.apply(dot, false);
        assertTrue(Color.red(small.getPixel(10, 10)) < 255);
        assertTrue(Color.red(small.getPixel(11, 10)) > 0);
        assertEquals(0, Color.red(small.getPixel(13, 10)));
        gauss.getParameters().get(0).setValueText("6");
        assertTrue(Color.red(gauss.apply(dot, false).getPixel(13, 10)) > 0);

        // amount 0 hands back the input, which must not go into the pool when the input is recycled
        gauss.getParameters().get(0).setValueText("0");
        Bitmap input = filled(21, 21, Color.GRAY);
        assertSame(input, gauss.apply(input, true));
        // The next pooled 21x21 bitmap must not be the input that was handed back.
        assertNotSame(input, BitmapPool.getInstance().obtainBitmap(21, 21));

        Bitmap edge = filled(20, 4, Color.rgb(100, 100, 100));
        // The left half is 100 and the right half 150, so the edge lies between x 9 and 10.
        for (int x = 10; x < 20; x++) for (int y = 0; y < 4; y++) edge.setPixel(x, y, Color.rgb(150, 150, 150));
        Bitmap sharp = apply(ImageEffects.sharpen, edge);
        // Sharpening pushes the dark side below 100 and the bright side above 150.
        assertTrue(Color.red(sharp.getPixel(9, 2)) < 100);
        assertTrue(Color.red(sharp.getPixel(10, 2)) > 150);

        // orton gives the same glow every time
        Bitmap a = apply(ImageEffects.orton, edge), b = apply(ImageEffects.orton, edge);
        assertTrue(a.sameAs(b));
    }
}
