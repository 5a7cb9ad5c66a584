/*
 * Child providers and their weights come from the paired "pw" and "pconf" arrays; load draws from
 * a working copy, so a failed pick is dropped only for that call.
 */
package ads.analytics;

import android.content.Context;

import common.AdRequestContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Picks one of several child adapters at random by weight, falling back to the
 * remaining ones while a pick yields no ad.
 */
public final class WeightedAdAdapter extends AdProvider {
	private List<WeightedAdEntry> adapters = new ArrayList<WeightedAdEntry>();

	protected WeightedAdAdapter(Context context) {
		super(context);
	}

	@Override
	public final AdViewCallback load(Context locationContext, 
			AdRequestContext ctx, Runnable clickRunnable) {
		AdViewCallback v2 = null;
		// A copy, so removing failed picks leaves the configured list intact for later loads.
		List<WeightedAdEntry> clonedAdapters = 
				new ArrayList<WeightedAdEntry>(this.adapters);

		while (clonedAdapters.size() > 0) {
			double total = 0;
			for (WeightedAdEntry entry : clonedAdapters) {
				total += entry.weight;
			}

			// With weights 2, 1, 1 the total is 4; a draw of 0.6 minus 0.5 leaves 0.1, then minus
			// 0.25 goes below zero, so index 1 is chosen. If every weight is 0, each share is NaN,
			// no pick happens and the last entry is used.
			double rand = Math.random();
			int i = 0;

			for (i = 0; i < clonedAdapters.size(); i++) {
				rand -= clonedAdapters.get(i).weight / total;

				if (rand < 0)
					break;
			}

			// no pick due to rounding: take the last one
			if (i >= clonedAdapters.size())
				i = clonedAdapters.size() - 1;

			v2 = clonedAdapters.get(i).adapter.load(
					locationContext, ctx, clickRunnable);
			if (v2 != null) {
				return v2;
			}

			clonedAdapters.remove(i);
		}

		return null;
	}

	@Override
	protected final void configure(JSONObject config) throws JSONException {
		JSONArray percent = config.getJSONArray("pw");
		JSONArray childConfigs = config.getJSONArray("pconf");

		// The length of pw sets the count; pconf needs at least as many entries or getJSONObject
		// throws JSONException. The child adapters are built before super.configure runs.
		for (int i = 0; i < percent.length(); i++) {
			WeightedAdEntry entry = new WeightedAdEntry();
			entry.adapter = AdProvider.create(context, childConfigs.getJSONObject(i));
			entry.weight = percent.getDouble(i);
			adapters.add(entry);
		}
		
		super.configure(config);
	}
}
