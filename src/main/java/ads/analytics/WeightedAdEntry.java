/*
 * Pairs one child provider with its weight; weights are relative and need not sum to 1.
 */
package ads.analytics;

public final class WeightedAdEntry {
	AdProvider adapter;
	double weight;
}
