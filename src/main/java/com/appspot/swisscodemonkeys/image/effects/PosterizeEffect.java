/*
 * Reduces each color channel to eight levels and makes every pixel opaque, reading from the source
 * and writing into a copy pixel by pixel.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class PosterizeEffect extends EffectBase {

    final ImageEffects effects;

    protected PosterizeEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap image) {
        Bitmap dest = effects.copyBitmap(image);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int color = image.getPixel(x, y);
                // Each channel is cut to its 32-wide band and set to the band's middle: 200
                // becomes 6 * 32 + 16 = 208, 0 becomes 16 and 255 becomes 240.
                int red = (((color & 0x00FF0000) >> 16) / 32) * 32 + 16;
                int green = (((color & 0x0000FF00) >> 8) / 32) * 32 + 16;
                int blue = ((color & 0x000000FF) / 32) * 32 + 16;
                dest.setPixel(x, y, 0xFF000000 | (red << 16) | (green << 8) | blue);
            }
        }
        return dest;
    }

}
