/*
 * Finds faces in the image with Android's FaceDetector and marks each confident face on a copy
 * with a row of small white dots. It then writes the face count in the corner. The detector and
 * its RGB_565 work bitmap are cached across calls and rebuilt only when the image size changes,
 * since a FaceDetector is built for fixed dimensions.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.FaceDetector;

public final class FaceDetectEffect extends EffectBase {

    FaceDetector detector;
    Bitmap detectBitmap;
    
    /**
     * The array length caps how many faces the detector reports; it is passed as the detector's
     * maximum.
     */
    FaceDetector.Face[] faces = new FaceDetector.Face[4];
    Paint paint = new Paint();
    PointF midPoint;
    int detectWidth;
    int detectHeight;
    
    protected FaceDetectEffect(ImageEffects effects, String name) {
        super(effects, name);
        paint.setColor(Color.WHITE);
        paint.setTextSize(9);
        midPoint = new PointF();
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = imageCache.copyBitmap(src);
        
        if (detectWidth != src.getWidth() || detectHeight != src.getHeight()) {
            detectWidth = dst.getWidth();
            detectHeight = dst.getHeight();
            
            detector = new FaceDetector(dst.getWidth(), dst.getHeight(), faces.length);
            // FaceDetector.findFaces only accepts RGB_565 bitmaps, so src is redrawn into this
            // copy before detection.
            detectBitmap = Bitmap.createBitmap(detectWidth, detectHeight, Bitmap.Config.RGB_565);
        }
        
        effects.canvasFor(detectBitmap).drawBitmap(src, 0, 0, paint);
        
        // n is how many leading entries of faces were filled on this call; later entries may hold
        // stale faces and are not read.
        int n = detector.findFaces(detectBitmap, faces);
        
        Canvas c = effects.canvasFor(dst);
        
        for (int i = 0; i < n; i++) {
            FaceDetector.Face face = faces[i];
            face.getMidPoint(midPoint);
            // Faces below 0.3 confidence are counted in n but not marked. For eye distance 40, the
            // eye dots sit 20 px either side of the midpoint, and the dots below it sit 22, 44 and
            // 74 px down.
            if (face.confidence() >= 0.3f) {
                float eyedistance = face.eyesDistance();
                c.drawCircle(midPoint.x, midPoint.y, 2, paint);
                c.drawCircle(midPoint.x - eyedistance / 2, midPoint.y, 2, paint);
                c.drawCircle(midPoint.x + eyedistance / 2, midPoint.y, 2, paint);
                c.drawCircle(midPoint.x, midPoint.y + eyedistance * 1.1f, 2, paint);
                c.drawCircle(midPoint.x, midPoint.y + eyedistance * 1.85f, 2, paint);
                c.drawCircle(midPoint.x, midPoint.y + eyedistance * 0.55f, 2, paint);
            }
        }
        c.drawText(String.valueOf(n), 20, 20, paint);
        
        return dst;
    }
}
