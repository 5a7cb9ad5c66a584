package com.appspot.swisscodemonkeys.image.effects;

final class CropEffectFactory extends EffectFactory {
    CropEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new PaperEffect(name, effects);
    }

}
