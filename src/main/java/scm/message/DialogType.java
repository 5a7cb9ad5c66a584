package scm.message;

/**
 * Kind of a {@link Dialog}.
 */
public enum DialogType {
  DIALOG(0),
  ;

  public static DialogType valueOf(int value) {
    switch (value) {
      case 0: return DIALOG;
      default: return null;
    }
  }

  final int value;

  DialogType(int value) {
    this.value = value;
  }
}
