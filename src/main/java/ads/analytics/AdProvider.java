/*
 * Base for ad sources, with a factory that builds one from a JSON config. create reads "type":
 * three built-in names map to fixed adapters, and other names are looked up in the providers
 * registry. The chosen adapter then receives the whole JSON object through configure. Unknown
 * types and any JSONException yield a NullAdAdapter. AdLoaderThread calls load off the UI thread,
 * and the returned AdViewCallback builds the view later.
 */
package ads.analytics;

import android.content.Context;

import common.AdRequestContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdProvider {
	

	/**
	 * Extra provider types keyed by their "type" string; each single call on the map is
	 * synchronized.
	 */
	public static final Map<String, AdAdapterFactory> providers = 
	    Collections.synchronizedMap(new HashMap<String, AdAdapterFactory>());
	protected Context context;

	private static long lastRequestTime;
	private static String adUnit;
	private static Boolean publisherEnabled;
	private static String publisherId;
	
	static {
		lastRequestTime = 0;
		adUnit = null;
		publisherEnabled = null;
		publisherId = null;
	}
	
	public static AdProvider create(Context context, JSONObject jobj) {
	    AdProvider p = null;
	    try {
	        // getString throws JSONException when "type" is absent, so the catch returns a
	        // NullAdAdapter.
	        String type = jobj.getString("type");
	        new StringBuilder("Getting provider type ").append(type).append(" ").append(jobj.toString());
	        if (type.equals("Multi")) {
	            p = new WeightedAdAdapter(context);
	        } else if (type.equals("mediation")) {
	            p = new AdmobSmartBannerAdapter(context);
	        } else if (type.equals("ad_adapt")) {
	            p = new CustomEventAdapter(context);
	        } else if (providers.containsKey(type)) {
	            AdAdapterFactory f = providers.get(type);
	            p = f.createAdapter(context);
	        } else {
        		new StringBuilder("Tried to get provider config: ").append(jobj).append(" but not registered.");
        		// unregistered providers are returned unconfigured
        		return new NullAdAdapter(context);
        	}
        	// If configure throws JSONException, the adapter already built is dropped for a
        	// NullAdAdapter.
        	p.configure(jobj);
        } catch (JSONException e) {
        	e.printStackTrace();
    		p = new NullAdAdapter(context);
        }
		return p;
	}
	
	/**
	 * Does nothing by default; subclasses read their keys here and can throw JSONException to make
	 * create fall back.
	 */
	protected void configure(JSONObject jobj) throws JSONException {
	}

	public AdProvider(Context context) {
		this.context = context;
	}
	/**
	 * AdLoaderThread passes null for loadingCallback.
	 */
	public abstract AdViewCallback load(Context c, AdRequestContext 
	        adPrefs, Runnable loadingCallback);
}
