/*
 * Process-wide holder of the ad keyword set, read atomically by AdmobSmartBannerView; the set is
 * null until assigned.
 */
package ads.analytics;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class KeywordsHolder {
	private static KeywordsHolder instance = new KeywordsHolder();
	
	AtomicReference<Set<String>> keywords = new AtomicReference<Set<String>>();
	
	private KeywordsHolder() {}
	
	public static KeywordsHolder getInstance() {
		return instance;
	}
}
