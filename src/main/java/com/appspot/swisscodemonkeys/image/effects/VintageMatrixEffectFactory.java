/*
 * Makes a new VintageMatrixEffect on each call, bound to the given ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link VintageMatrixEffect}. */
final class VintageMatrixEffectFactory extends EffectFactory {
  VintageMatrixEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException here.
    return new VintageMatrixEffect(Objects.requireNonNull(effects), name);
  }
}
