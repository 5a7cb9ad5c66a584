/*
 * Makes a new UnsharpMaskEffect on each call, bound to the given ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link UnsharpMaskEffect}. */
final class UnsharpMaskEffectFactory extends EffectFactory {
  UnsharpMaskEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException here.
    return new UnsharpMaskEffect(Objects.requireNonNull(effects), name);
  }
}
