package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link SimpleEffect}. */
final class SimpleEffectFactory extends EffectFactory {
  SimpleEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    return new SimpleEffect(Objects.requireNonNull(effects), name);
  }
}
