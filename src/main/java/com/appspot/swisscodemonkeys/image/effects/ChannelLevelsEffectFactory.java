/*
 * Makes a new ChannelLevelsEffect on each call, bound to the given ImageEffects and this factory's
 * name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link ChannelLevelsEffect}. */
final class ChannelLevelsEffectFactory extends EffectFactory {
  ChannelLevelsEffectFactory(String name) {
    super(name);

  }

  @Override
  public Effect create(ImageEffects effects) {
    // A null effects throws NullPointerException here.
    return new ChannelLevelsEffect(Objects.requireNonNull(effects), name);
  }
}
