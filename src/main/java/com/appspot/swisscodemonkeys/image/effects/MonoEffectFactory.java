package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link MonoEffect}. */
final class MonoEffectFactory extends EffectFactory {
  MonoEffectFactory(String name) {
    super(name);
  }
  /**
   * A null effects throws NullPointerException here rather than inside the effect.
   */
  @Override
  public Effect create(ImageEffects effects) {
    return new MonoEffect(Objects.requireNonNull(effects), name);
  }
}
