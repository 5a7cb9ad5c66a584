package appbrain.internal;

/**
 * Immutable pair of the chosen ad type and the placement string given to the chooser.
 */
public final class AdTypeChoice {

  public final AdType type;
  public final String placement;

  public AdTypeChoice(AdType type, String placement) {
    this.type = type;
    this.placement = placement;
  }
}
