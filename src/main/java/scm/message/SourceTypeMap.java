package scm.message;

/**
 * Enum map for {@link SourceType}.
 */
final class SourceTypeMap implements com.google.a.o<SourceType> {
  }
