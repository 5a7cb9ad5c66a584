/*
 * Creates a SharpenEffect bound to the given ImageEffects and to this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link SharpenEffect}. */
final class SharpenFilterFactory extends EffectFactory {
  SharpenFilterFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects argument fails here with NullPointerException rather than inside the effect.
    return new SharpenEffect(Objects.requireNonNull(effects), name);
  }
}
