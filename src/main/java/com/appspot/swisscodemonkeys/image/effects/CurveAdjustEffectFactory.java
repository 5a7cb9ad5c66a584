/*
 * Builds a new CurveAdjustEffect on each call for the given ImageEffects, carrying the name given
 * to the constructor.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link CurveAdjustEffect}. */
final class CurveAdjustEffectFactory extends EffectFactory {
  CurveAdjustEffectFactory(String name) {
    super(name);
  }
  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException.
    return new CurveAdjustEffect(Objects.requireNonNull(effects), name);
  }
}
