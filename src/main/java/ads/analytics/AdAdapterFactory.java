/*
 * Single-method factory that builds an AdProvider from an Android Context.
 */
package ads.analytics;

import android.content.Context;

public interface AdAdapterFactory {
	AdProvider createAdapter(Context context);
}
