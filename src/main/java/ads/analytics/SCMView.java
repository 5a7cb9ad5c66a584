/*
 * Frame layout that shows one ad slot and loads a new ad at most once per refresh interval, while
 * it is visible and its window has focus. A due load reads JSON config, builds an AdProvider,
 * caches it per slot in a static map shared by all instances, and starts an AdLoaderThread. The
 * decision to refetch config is made under TimeLock.lock, which also guards the shared fetch time.
 * Host lifecycle calls are passed on to nested WebViews and to the current adHandle.
 */
package ads.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.ActivityHost;
import common.ConfigManager;
import common.DisplayUtil;
import common.LifecycleListener;
import common.ThreadUtil;
import common.TimeLock;
import scm.ui.AnimationFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class SCMView extends FrameLayout implements LifecycleListener {
	/**
	 * Static, so the large-screen check runs once per process, for the first instance built
	 * outside edit mode.
	 */
	private static boolean configInitialized = false;	
	
	/** Per-slot and per-adapter state */
	final static Map<String, AdProvider> adCache = 
			Collections.synchronizedMap(new HashMap<String, AdProvider>());
	
	/**
	 * Shared by all instances; read and written only while holding TimeLock.lock.
	 */
	private static long lastFetchTime = 0;
	
	// Defaults before config loads
	private static int refreshSeconds = 30;
	private static boolean largeScreen = false;
	
	Timer refreshTimer;	
	private Map<String, String> configOverrides;

	/**
	 * Set when a load is claimed and kept until finishLoading clears it, so a second due check
	 * cannot start a parallel load.
	 */
	boolean loading = false;
	boolean paused = false;
	/** Timestamp of the ad request that is currently loading or finished loading */
	private long lastRequestTime = 0;
	/** Handler to avoid background threads touching the UI */
	final Handler handler = new Handler();

	private boolean enabled = true;
	/**
	 * 50 dp, or 90 dp on large screens; onMeasure forces exactly this height.
	 */
	private int heightDp = 50;
	AdViewCallback adHandle = null;
	final String slot;
	AnimationFactory animations;

	public SCMView(Context context) {
		this(context, null);
	}

	public SCMView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SCMView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, "scmpconf");
	}

	private SCMView(Context context, AttributeSet attrs, int defStyle, String slot) {
		super(context, attrs, defStyle);
		this.slot = slot;

		if (!isInEditMode()) {
			animations = new AnimationFactory(this);

			if (!configInitialized) {
				configInitialized = true;
				largeScreen = ConfigManager.getInstance().isLargeScreen(getContext());
			}

			if (largeScreen) {
				heightDp = 90;
			}

			enabled = true;

			setFocusable(true);
			setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
			setClickable(true);
			
			// This registration is what delivers onResume, onPause and onDestroy below to this
			// view.
			if (context instanceof ActivityHost) {
				((ActivityHost)context).addLifecycleListener(this);
			}
		}
	}

	/**
	 * Lookup order is this view's overrides, then default SharedPreferences, then manifest
	 * meta-data; a slot key such as "scmpconf2" with no meta-data of its own falls back to
	 * meta-data "scmpconf". Any exception during the manifest lookup yields null.
	 */
	private String readConfigValue(Context session, String key) {
		if (configOverrides != null && configOverrides.containsKey(key)) {
			return configOverrides.get(key);
		}
		
		SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(session);
		String result = defaults.getString(key, null);

		if (result == null) {
			PackageManager pm = session.getPackageManager();
			try {
				ApplicationInfo info = 
						pm.getApplicationInfo(session.getPackageName(), PackageManager.GET_META_DATA);
				if (info != null) {
					result = info.metaData.getString(key);
				}
				
				// if no config for slot is defined, search for default
				if (result == null && !key.equals("scmpconf") && key.startsWith("scmpconf")) {
					result = info.metaData.getString("scmpconf");
				}
			} catch (Exception e) {
				result = null;
			}
		}

		return result;
	}

	/**
	 * Walks the whole tree under group; from API 11 each WebView is paused through onPause, and on
	 * older versions pauseTimers is used instead.
	 */
	private static void pauseWebViews(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view instanceof WebView) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					((WebView)view).onPause();
				} else {
					((WebView)view).pauseTimers();
				}
			} else if (view instanceof ViewGroup) {
				pauseWebViews((ViewGroup)view);
			}
		}
	}

	/** Slides the old ad view out to the left and the new one in from the right. */
	static void swapAdViews(SCMView view, AdViewCallback callback, View oldView, View newView) {
		// Offsets are fractions of each view's own width: the old view moves from 0 to -1, off to
		// the left, while the new one enters from 1 to 0.
		Animation slideOut = AnimationFactory.createSlideAnimation(0f, -1f);
		slideOut.setAnimationListener(new FadeOutListener(view, oldView, callback));
		oldView.startAnimation(slideOut);
		newView.startAnimation(AnimationFactory.createSlideAnimation(1f, 0f));
	}

	/** Ends the current load, so that the next refresh may load again. */
	static void finishLoading(SCMView view) {
		view.loading = false;
	}

	private void postFocusChanged(boolean hasWindowFocus) {
		if (!enabled)
			return;

		/* Always run this on the UI thread, via the handler. */
		handler.post(new RefreshToggleTask(this, hasWindowFocus));
	}

	private static void resumeWebViews(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view instanceof WebView) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					((WebView)view).onResume();
				} else {
					((WebView)view).resumeTimers();
				}
			}
			else if (view instanceof ViewGroup) {
				resumeWebViews((ViewGroup)view);
			}
		}
	}

	final void loadAdIfDue() {
		long now = System.currentTimeMillis();
		/* If we're visible and no ad is currently loading and the app has focus, check
		 * if we should try to load an ad */
		if (super.getVisibility() != View.VISIBLE || loading || !super.hasWindowFocus())
			return;

		// Long arithmetic keeps the millisecond interval from overflowing int. With refreshSeconds
		// 30, a request at 100000 ms and now at 125000 ms gives 100000 > 95000, so nothing loads
		// until 130000 ms.
		if (lastRequestTime > now - refreshSeconds * 1000L)
			return;

		// Claimed before the suppression check; a suppressed attempt releases it and keeps the old
		// lastRequestTime, so the next call tries again.
		loading = true;

		if (ThreadUtil.isSuppressed()) {
			loading = false;
			return;
		}

		// Stamped before loading, so a load that fails still waits a full interval.
		lastRequestTime = now;

		// Use application context from now on
		final Context sessContext = getContext().getApplicationContext();
		boolean needFreshConfig = false;

		long currentTimeMillis = System.currentTimeMillis();
		AdProvider provider = adCache.get(slot);
		try {
			TimeLock.lock.lock();

			// reload when nothing is cached, the config is older than 10 minutes,
			// or the shared timestamp is newer than the last fetch
			if (provider == null || currentTimeMillis > lastFetchTime + 600000L)
				needFreshConfig = true;
			else if (TimeLock.getTimestamp() > lastFetchTime)
				needFreshConfig = true;

			// The fetch time is claimed inside the lock, so a concurrent caller that already has a
			// cached provider does not also refetch.
			if (needFreshConfig)
				lastFetchTime = System.currentTimeMillis();
		}
		finally {
			TimeLock.lock.unlock();
		}
		
		if (needFreshConfig) {
			try {
				// "scmset" supplies the refresh interval; the slot's own key supplies the provider
				// config passed to AdProvider.create.
				JSONObject mcConfig = new JSONObject(readConfigValue(sessContext, "scmset"));
				JSONObject json = new JSONObject(readConfigValue(sessContext, slot));
				
				provider = AdProvider.create(sessContext, json);
				
				// The new provider replaces the cached one for every view on this slot, and the
				// static refreshSeconds changes the interval for all instances.
				adCache.put(slot, provider);
				refreshSeconds = mcConfig.getInt("refresh");
			} catch (Exception e) {
				// On a failure before the put, the cache keeps its previous entry; if nothing was
				// cached, the null entry forces another fetch on the next due load.
				e.printStackTrace();

				provider = new NullAdAdapter(sessContext);
			}

			try {
				TimeLock.lock.lock();
				lastFetchTime = System.currentTimeMillis();
			}
			finally {
				TimeLock.lock.unlock();
			}
		}

		AdLoaderThread worker = new AdLoaderThread(this);
	    worker.start();
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// nop
	}

	@Override
	public final void onCreate(Bundle savedState) {
		// nop
	}
	
	/**
	 * Only a single child is treated as the current ad view; with zero or several children
	 * adHandle is not told.
	 */
	@Override
	public final void onResume() {
		// view is an enclosed scm ad, resume
		resumeWebViews(this);

		// also resume support for heterogeneous views
		if (adHandle != null && getChildCount() == 1) {
			adHandle.onViewShown(getChildAt(0));
		}
	}

	@Override
	public final void onPause() {
		// view is an enclosed scm ad, pause
		pauseWebViews(this);
		// also pause support for heterogeneous views
		if (adHandle != null && getChildCount() == 1) {
			adHandle.onViewRemoved(getChildAt(0));
		}
	}

	@Override
	public final void onDestroy() {
		if (adHandle != null && getChildCount() == 1) {
			View adView = getChildAt(0);
			removeView(adView);
			adHandle.onViewHidden(adView);
		}
	}

	@Override
	public int getVisibility() {
		return super.getVisibility();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!enabled)
			return;

		if (getVisibility() == View.VISIBLE) {
			if (isInEditMode()) {
				TextView text = new TextView(getContext());
				text.setText("SCM ad");
				text.setTextSize(30f);
				text.setTextColor(Color.BLACK);
				text.setGravity(Gravity.CENTER);
				addView(text);
			} else {
				loadAdIfDue();
			}
		} else {			
			// clear views (especially WebViews) while not visible
			removeAllViews();
			invalidate();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		postFocusChanged(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, 50 dp goes through DisplayUtil.dpToPx and becomes an exact height; the
		// parent's width spec passes through unchanged.
		int sizeHint = DisplayUtil.dpToPx(heightDp);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHint, MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		postFocusChanged(hasWindowFocus);
	}

	/**
	 * Overrides are seen only by this instance's readConfigValue and only at the next config
	 * fetch, but the provider built from them is cached by slot for every view.
	 */
	public void setConfig(String key, String value) {
		if (configOverrides == null)
			configOverrides = new HashMap<String, String>();
		
		configOverrides.put(key, value);
	}

	@Override
	public void setVisibility(int visibility) {
		if (!enabled)
			return;

		// ensure view isn't changed if visibility doesn't change
		if (super.getVisibility() == visibility)
			return;

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).setVisibility(visibility);
		}

		super.setVisibility(visibility);

		// Any value other than VISIBLE removes all children, so becoming visible again starts from
		// an empty frame and a fresh load.
		if (visibility == View.VISIBLE) 
			loadAdIfDue();
		else {
			removeAllViews();
			invalidate();
		}
	}
}
