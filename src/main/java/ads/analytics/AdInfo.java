package ads.analytics;

/**
 * Holds a label together with its position.
 *
 */
final class AdInfo {
    /** Label. */
    String label;

    /** Position in the list. */
    int position;
}
