/*
 * Copies the image and remaps it through three 256-entry tables that split the tone range into
 * quarter-wide bands, one table per processIndexTables slot. The tables live on ImageEffects and
 * are filled only while indexTableX is null.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import java.util.Arrays;

public final class ChannelLevelsEffect extends EffectBase {

    final ImageEffects effects;

    protected ChannelLevelsEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap image) {
        Bitmap dest = effects.copyBitmap(image);
        // the tables are built once and shared through ImageEffects
        if (effects.indexTableX == null) {
            effects.indexTableX = new int[256];
            effects.indexTableY = new int[256];
            effects.indexTableZ = new int[256];
            // levels holds the band edges 0, 64, 128, 192 and 256. Arrays.fill treats the upper
            // bound as exclusive, so 256 reaches the last index.
            int[] levels = new int[5];
            for (int i = 0; i < 5; i++) {
                levels[i] = i * 256 / 4;
            }
            Arrays.fill(effects.indexTableX, levels[3], levels[4], 255);
            Arrays.fill(effects.indexTableY, levels[1], levels[3], 255);
            Arrays.fill(effects.indexTableZ, levels[0], levels[2], 255);
            // Entries that are not filled or ramped stay 0. X ramps up over 128..192 and is 255
            // above it. The Z ramp over 64..128 comes after the Z fill of 0..128 and replaces its
            // upper part.
            ImageEffects.fillLinearRamp(effects.indexTableX, levels[2], levels[3], 0, 255);
            ImageEffects.fillLinearRamp(effects.indexTableY, levels[3], levels[4], 255, 0);
            ImageEffects.fillLinearRamp(effects.indexTableY, levels[0], levels[1], 0, 255);
            ImageEffects.fillLinearRamp(effects.indexTableZ, levels[1], levels[2], 255, 0);
        }
        effects.processIndexTables(dest, effects.indexTableX, effects.indexTableY, effects.indexTableZ);
        return dest;
    }

}
