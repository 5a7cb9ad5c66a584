package appbrain.internal;

/**
 * Ad kinds. RandomAdTypeChooser only ever picks OFFERWALL or SINGLE_APP.
 */
public enum AdType {
  OFFERWALL,
  SINGLE_APP,
  SMAATO_HTML
}
