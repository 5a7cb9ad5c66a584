package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/**
 * Factory for {@link KaleidoscopeEffect}.
 */
final class KaleidoscopeEffectFactory extends EffectFactory {
  KaleidoscopeEffectFactory(String name) {
    super(name);
  }

  /**
   * A null effects throws NullPointerException here, before the effect is built.
   */
  @Override
  public Effect create(ImageEffects effects) {
    return new KaleidoscopeEffect(Objects.requireNonNull(effects), name);
  }
}
