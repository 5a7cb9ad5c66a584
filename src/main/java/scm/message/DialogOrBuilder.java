package scm.message;

/**
 * Common type of {@link Dialog} and {@link DialogBuilder}.
 */
public interface DialogOrBuilder extends
    com.google.a.w {
}
