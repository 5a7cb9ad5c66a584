package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

/** Factory for {@link OldMagazineEffect}. */
final class OldMagazineEffectFactory extends EffectFactory {
  OldMagazineEffectFactory(String name) {
    super(name);
  }

  /**
   * A null effects throws NullPointerException here, before the effect is built.
   */
  @Override
  public Effect create(ImageEffects effects) {
    return new OldMagazineEffect(Objects.requireNonNull(effects), name);
  }
}
