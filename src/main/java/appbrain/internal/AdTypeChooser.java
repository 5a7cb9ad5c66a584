package appbrain.internal;

/**
 * Picks an ad type for the given placement string.
 */
public interface AdTypeChooser {
  AdTypeChoice choose(String context);
}
