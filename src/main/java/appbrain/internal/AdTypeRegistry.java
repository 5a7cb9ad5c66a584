package appbrain.internal;

public final class AdTypeRegistry {
  private static final AdTypeChooser defaultChooser = new RandomAdTypeChooser();

  private static AdTypeChooser chooser = defaultChooser;

  /**
   * chooser is private and never reassigned, so this always returns the shared
   * RandomAdTypeChooser.
   */
  public static AdTypeChooser getChooser() {
    return chooser;
  }
}
