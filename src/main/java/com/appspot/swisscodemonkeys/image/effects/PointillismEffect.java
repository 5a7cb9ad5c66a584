/*
 * Repaints the image as overlapping colored dots. The image is cut into square cells, and each
 * cell's average source color is jittered and drawn as an anti-aliased circle near the cell
 * center. Dots are drawn over a copy of the source, so any area no circle reaches keeps the copied
 * pixels.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A simple effect adding a pointillism (random points) effect to an image.
 */
public final class PointillismEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter sizeParam = new FloatParameter("size", 0.02f, 0.01f, 0.1f);

    protected PointillismEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        addParameter(sizeParam);
    }

    @Override
    public Bitmap process(Bitmap source) {
        // size is the cell size as a fraction of the image. The default 0.02 gives 50 cells, so on
        // a 1000 x 800 image cellSize = min(20, 16) = 16 px.
        int cells = (int) (1.0 / Float.valueOf(sizeParam.value));
        int cellSize = Math.min(source.getWidth() / cells, source.getHeight() / cells);
        // A side shorter than the cell count makes the division 0. Forcing 1 keeps the loop bounds
        // and the later divisions valid.
        if (cellSize <= 0) {
            cellSize = 1;
        }
        Bitmap dest = effects.copyBitmap(source);
        Canvas c = new Canvas(dest);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        for (int col = 0; col < dest.getWidth() / cellSize; col++) {
            // odd columns are shifted down by half a cell
            int offset;
            if (col % 2 == 0) {
                offset = 0;
            } else {
                offset = cellSize / 2;
            }
            // Every cell start, including the half-cell shift, lies inside the image, so each cell
            // reads at least one pixel and count is never zero.
            for (int row = 0; row < dest.getHeight() / cellSize; row++) {
                int count = 0;
                int sumRed = 0;
                int sumGreen = 0;
                int sumBlue = 0;
                for (int x = col * cellSize; x < (col + 1) * cellSize && x < dest.getWidth(); x++) {
                    for (int y = row * cellSize + offset; y < (row + 1) * cellSize + offset && y < dest.getHeight(); y++) {
                        int color = source.getPixel(x, y);
                        sumRed += (color & 0x00FF0000) >> 16;
                        sumGreen += (color & 0x0000FF00) >> 8;
                        sumBlue += color & 0x000000FF;
                        count++;
                    }
                }
                // The color built next adds 0.5 to round and shifts each channel by a random
                // amount in [-3, 4). It then truncates, clamps to 0..255 and forces full alpha.
                int red = sumRed / count;
                int green = sumGreen / count;
                int blue = sumBlue / count;
                // average cell color with a small random jitter per channel
                paint.setColor(((int) Math.max(0.0, Math.min(255.0, red + 0.5 + Math.random() * 7.0 - 3.0)) << 16)
                        + 0xFF000000 + ((int) Math.max(0.0, Math.min(255.0, green + 0.5 + Math.random() * 7.0 - 3.0)) << 8)
                        + (int) Math.max(0.0, Math.min(255.0, blue + 0.5 + Math.random() * 7.0 - 3.0)));
                // Centers move up to a quarter cell each way, and the radius cellSize / 1.5
                // exceeds half a cell, so neighboring dots overlap. With cellSize 16 the radius is
                // about 10.7 px.
                c.drawCircle((float) (Math.random() * cellSize / 2.0 - cellSize / 4.0f) + (col * cellSize + cellSize / 2.0f),
                        (int) (Math.random() * cellSize / 2.0 - cellSize / 4.0f) + (row * cellSize + offset + cellSize / 2.0f),
                        cellSize / 1.5f, paint);
            }
        }
        return dest;
    }

}
