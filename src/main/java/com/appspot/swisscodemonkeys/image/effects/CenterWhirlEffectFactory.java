package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/**
 * Factory for {@link CenterWhirlEffect}.
 */
final class CenterWhirlEffectFactory extends EffectFactory {
  CenterWhirlEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    return new CenterWhirlEffect(Objects.requireNonNull(effects), name);
  }
}
