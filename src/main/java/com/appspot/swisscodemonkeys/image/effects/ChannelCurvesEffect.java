/*
 * Draws a gray copy of the image into a pooled bitmap, then remaps its channels through two
 * falling tone tables, with the first table slot of processIndexTables getting a different table
 * from the other two. Both tables are built on the first call and kept in fields for later calls.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class ChannelCurvesEffect extends EffectBase {

    private int[] midLookup;
    private int[] edgeLookup;
    final ImageEffects effects;

    protected ChannelCurvesEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap image) {
        Bitmap dest = imageCache.obtainCompatibleBitmap(image);
        Canvas c = effects.canvasFor(dest);
        // Desaturating first makes all three channels equal, so the differing tables are what give
        // the gray image its color.
        effects.drawWithFilter(image, c, ImageEffects.desaturateFilter);
        if (midLookup == null) {
            SplineCurve edgeCurves = new SplineCurve();
            final FloatPoint[] poly = new FloatPoint[3];
            poly[0] = new FloatPoint(0, 1);
            poly[1] = new FloatPoint(0.25f, 0.5f);
            poly[2] = new FloatPoint(0.5f, 0);
            edgeCurves.controlPoints = poly;
            SplineCurve midCurves = new SplineCurve();
            midCurves.controlPoints = new FloatPoint[3];
            midCurves.controlPoints[0] = new FloatPoint(0f, 1f);
            midCurves.controlPoints[1] = new FloatPoint(0.5f, 0.5f);
            midCurves.controlPoints[2] = new FloatPoint(1f, 0f);
            // With three points, the middle spline point is (6*P1 - P0 - P2)/4. Here that is (0.5,
            // 0.5), so this curve is a straight falling line and the table is close to 255 - i.
            midLookup = midCurves.buildLookup();
            // The edge curve falls from 255 at 0 to near 0 at x = 0.5. No points lie past 0.5, so
            // the upper half of the table repeats the last value written there, which is close to
            // zero.
            edgeLookup = edgeCurves.buildLookup();
        }
        effects.processIndexTables(dest, edgeLookup, midLookup, midLookup);
        return dest;
    }

}
