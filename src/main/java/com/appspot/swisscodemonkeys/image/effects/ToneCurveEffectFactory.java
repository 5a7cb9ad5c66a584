/*
 * Creates a separate ToneCurveEffect per call for the supplied ImageEffects, named after this
 * factory.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link ToneCurveEffect}. */
final class ToneCurveEffectFactory extends EffectFactory {
  ToneCurveEffectFactory(String name) {
    super(name);
  }
  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException.
    return new ToneCurveEffect(Objects.requireNonNull(effects), name);
  }
}
