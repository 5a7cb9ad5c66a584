package scm.message;

/**
 * Enum map for {@link DialogType}.
 */
final class DialogTypeMap implements com.google.a.o<DialogType> {
  }
