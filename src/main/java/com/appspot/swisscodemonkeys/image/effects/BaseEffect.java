/*
 * Common base for effects. Subclasses supply process, and apply wraps it so the input can go back
 * to the shared BitmapPool once a separate output exists. The base also holds the effect's name, a
 * strength value that subclasses can read, and the parameter list that subclasses fill through
 * addParameter while they are constructed.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.image.BitmapPool;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEffect implements Effect {
    private final List<Parameter<?>> parameters = new ArrayList<>();

    final String name;
    protected final BitmapPool imageCache = BitmapPool.getInstance();
    protected final ImageEffects effects;
    
    protected final Matrix matrix = new Matrix();

    protected float strength = 1.0f;

    public BaseEffect(String name, ImageEffects effects) {
        this.name = name;
        this.effects  = effects;
    }
    
    protected abstract Bitmap process(Bitmap input);
    
    @Override
    public Bitmap apply(Bitmap input, boolean recycleSource) {
        Bitmap output = process(input);
        // The input is recycled only when process returned a different bitmap; recycling an input
        // that was returned unchanged would destroy the result.
        if (recycleSource && output != input) {
            imageCache.recycleBitmap(input);
        }
        return output;
    }

    @Override
    public Effect copyFor(ImageEffects effectsChain) {
        // Copying hands this same instance to the target chain's applyEffect, so that chain
        // decides what comes back.
        return effectsChain.applyEffect(this);
    }
    
    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setStrength(float strength) {
        this.strength = strength;
    }
    
    protected final void addParameter(Parameter<?> parameter) {
        parameters.add(parameter);
    }
    
    @Override
    public final List<Parameter<?>> getParameters() {
        // Returns the internal list itself, so callers share the same instance that addParameter
        // appends to.
        return parameters;
    }
}
