/*
 * Makes a new ShaderBlendEffect on each call, bound to the given ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link ShaderBlendEffect}. */
final class ShaderBlendEffectFactory extends EffectFactory {
  ShaderBlendEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException here.
    return new ShaderBlendEffect(Objects.requireNonNull(effects), name);
  }
}
