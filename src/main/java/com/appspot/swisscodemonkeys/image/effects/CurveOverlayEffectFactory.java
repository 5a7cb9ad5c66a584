package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link CurveOverlayEffect}. */
final class CurveOverlayEffectFactory extends EffectFactory {
  CurveOverlayEffectFactory(String name) {
    super(name);
  }
  @Override
  public Effect create(ImageEffects effects) {
    return new CurveOverlayEffect(Objects.requireNonNull(effects), name);
  }
}
