package scm.message;

/**
 * Common type of {@link Attachment} and {@link ActionBuilder}.
 */
public interface ActionOrBuilder extends
    com.google.a.w {
}
