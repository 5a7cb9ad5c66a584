package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link BasicEffect}. */
final class BasicEffectFactory extends EffectFactory {
  BasicEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    return new BasicEffect(Objects.requireNonNull(effects), name);
  }
}
