package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link NegativeEffect}. */
final class NegativeEffectFactory extends EffectFactory {
  NegativeEffectFactory(String name) {
    super(name);
  }

  /**
   * A null effects throws NullPointerException here rather than inside the effect.
   */
  @Override
  public Effect create(ImageEffects effects) {
    return new NegativeEffect(Objects.requireNonNull(effects), name);
  }
}
