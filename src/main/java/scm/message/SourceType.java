package scm.message;

/**
 * Source of an {@link Event}.
 */
public enum SourceType {
  UNKNOWN_SOURCE(0),
  ;

  public static SourceType valueOf(int value) {
    switch (value) {
      case 0: return UNKNOWN_SOURCE;
      default: return null;
    }
  }

  final int value;

  SourceType(int value) {
    this.value = value;
  }
}
