/*
 * Holds an effect's name and builds a new Effect bound to a given ImageEffects.
 */
package com.appspot.swisscodemonkeys.image.effects;

public abstract class EffectFactory {

    public final String name;

    public EffectFactory(String name) {
        this.name = name;
    }
    
    public abstract Effect create(ImageEffects fx);
}
