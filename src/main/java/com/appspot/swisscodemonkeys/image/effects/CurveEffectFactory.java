/*
 * Creates a separate CurveEffect per call, tied to the supplied ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link CurveEffect}. */
final class CurveEffectFactory extends EffectFactory {
  CurveEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws at once.
    return new CurveEffect(Objects.requireNonNull(effects), name);
  }
}
