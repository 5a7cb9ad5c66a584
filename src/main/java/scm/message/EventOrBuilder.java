package scm.message;

/**
 * Common type of {@link Event} and {@link EventBuilder}.
 */
public interface EventOrBuilder extends
    com.google.a.w {
}
