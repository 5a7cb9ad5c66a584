/*
 * Makes a new PassThroughEffect on each call, bound to the given ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link PassThroughEffect}. */
final class PassThroughEffectFactory extends EffectFactory {
  PassThroughEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException here.
    return new PassThroughEffect(Objects.requireNonNull(effects), name);
  }
}
