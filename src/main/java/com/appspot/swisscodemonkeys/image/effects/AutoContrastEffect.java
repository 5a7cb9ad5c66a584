/*
 * Automatically stretches an image's colour levels. LevelsAnalyzer scans the input, the
 * ColorLevels it measures are written into a ColorMatrix, and the input is drawn through that
 * matrix onto a pooled bitmap obtained to match the input.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class AutoContrastEffect extends EffectBase {
    final ImageEffects effects;

    protected AutoContrastEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        ImageEffects effectsChain = effects;
        // The output comes from the chain's pool, and the canvas has to wrap it before anything is
        // drawn.
        Bitmap dst = effectsChain.pool.obtainCompatibleBitmap(input);
        Canvas c = effectsChain.canvasFor(dst);
        
        // Scan for levels
        LevelsAnalyzer analyzer = new LevelsAnalyzer();
        analyzer.analyze(input);
        
        ColorMatrix cm = new ColorMatrix();
        ColorLevels levels = analyzer.colorLevels;
        // The analyzer must finish analyze before colorLevels is read, and writeTo fills cm with
        // the measured correction.
        levels.writeTo(cm);
        
        ImageEffects.drawColorMatrix(input, c, cm);
        
        return dst;
    }
}
