package com.appspot.swisscodemonkeys.image.effects;

/**
 * An effect factory that hands out copies of an existing effect,
 * one for each ImageEffects instance it is asked for.
 */
final class DelegatingEffect extends EffectFactory {
  final Effect delegate;

  DelegatingEffect(String name, Effect e) {
    super(name);
    delegate = e;
  }

  @Override
  public Effect create(ImageEffects effects) {
    // The delegate itself is never handed out, so each caller gets its own copy.
    return delegate.copyFor(effects);
  }
}
