/*
 * Returns a new FaceDetectEffect on each call, bound to the given ImageEffects under this
 * factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link FaceDetectEffect}. */
final class FaceDetectEffectFactory extends EffectFactory {
  FaceDetectEffectFactory(String name) {
    super(name);
  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException.
    return new FaceDetectEffect(Objects.requireNonNull(effects), name);
  }
}
