package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link SharpenEffect}. */
final class SharpenEffectFactory extends EffectFactory {
  SharpenEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    return new SharpenEffect(Objects.requireNonNull(effects), name);
  }
}
