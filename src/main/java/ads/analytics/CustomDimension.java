package ads.analytics;

/**
 * Holds a label together with its position.
 *
 */
final class CustomDimension {
    /** Label. */
    String label;

    /** Position in the list. */
    int position;
}
