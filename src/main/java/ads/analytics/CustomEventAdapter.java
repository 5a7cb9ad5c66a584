package ads.analytics;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import common.AdRequestContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/** Invokes a class implementing CustomEventBanner.
 */
public final class CustomEventAdapter extends AdProvider {
	private Handler handler;
	String extra;
	private String className;

	protected CustomEventAdapter(Context context) {
		super(context);
	}

	@Override
	public final AdViewCallback load(Context locationContext, AdRequestContext ctx,
			Runnable clickRunnable) {

		CustomEventBanner listener = null;
		try {
			// Any failure to find or instantiate the class yields null, meaning no ad. This
			// includes a missing no-arg constructor or a class of the wrong type.
			Class<?> cls = Class.forName(className);
			listener = (CustomEventBanner)cls.newInstance();
		}
		catch (Throwable e) {
			new StringBuilder().append("Throwable trying to instantiate ")
				.append(className).append(" ").append(e);
			return null;
		}
		
		/* post the request to the handler's thread, then wait up to 500ms for the
		 * banner callback */
		final AdViewCallback[] callbackholder = new AdViewCallback[1];
		final CountDownLatch lock = new CountDownLatch(1);
		
		// The request runs on the handler's thread. Calling load on that same thread leaves the
		// task queued, so the wait always times out.
		handler.post(new BannerRequestTask(this, listener, locationContext, lock, callbackholder));
		
		try {
			/* returns when an ad is loaded OR loading fails OR the timeout passes */
			lock.await(500, TimeUnit.MILLISECONDS);
		} 
		catch (InterruptedException e) {
			new StringBuilder().append(className).append(" timed out getting ad.");
		}

		// After a timeout or an interrupt this is null. A callback that arrives later still fills
		// the array, but nothing reads it.
		return callbackholder[0];
	}
	
	@Override
	protected final void configure(JSONObject config) throws JSONException {
		super.configure(config);
		
		className = config.optString("clazz");
		extra = config.optString("extra");
		// The Handler binds to the looper of the thread calling configure, so configure must run
		// on a thread that has a looper.
		handler = new Handler();
	}
}
