/*
 * Process-wide source of app promotions parsed from the scm_promotions setting. The single
 * instance keeps a PromoSettings snapshot in an AtomicReference; loadSettings builds a fresh one
 * and swaps it in, at construction and whenever ReloadTask runs. getPromotions orders one
 * snapshot's entries, drops installed packages and builds PromoApp objects whose click action is a
 * MarketLauncher.
 */
package com.zalnonex.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import common.AdRequestContext;
import common.PackageUtil;
import common.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppPromotions {
	private static AppPromotions instance;

	private AtomicReference<PromoSettings> settingsRef =
			new AtomicReference<PromoSettings>();

	private Context appContext;

	/**
	 * The application context avoids holding a caller's activity; loading here means settingsRef
	 * is never null for getPromotions.
	 */
	private AppPromotions(Context context) {
		appContext = context.getApplicationContext();
		ThreadUtil.addListener(new ReloadTask(this));
		loadSettings();
	}

	/**
	 * Synchronized so concurrent first calls create one instance; later calls ignore the context.
	 */
	public synchronized static AppPromotions getInstance(Context context) {
		if (instance == null) {
			instance = new AppPromotions(context);
		}
		return instance;
	}

	public final List<PromoApp> getPromotions(Context context,
			String campaign, int maxCount, Runnable onClickWeb) {
		String source = AdRequestContext.getSource(context);
		// Read once so a concurrent reload cannot mix lists from two configurations.
		PromoSettings settings = settingsRef.get();
		if (settings.packages.size() == 0) {
			return Collections.emptyList();
		}
		List<PromoApp> result = new ArrayList<PromoApp>();
		List<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < settings.packages.size(); i++) {
			indices.add(i);
		}
		if (settings.selectMode == SelectionMode.RANDOM) {
			Collections.shuffle(indices);
		}
		for (Integer i : indices) {
			// Skip apps that are already installed.
			if (!PackageUtil.isInstalled(context, settings.packages.get(i), 0)) {
				PromoApp pa = new PromoApp();
				pa.packageName = settings.packages.get(i);
				pa.title = settings.names.get(i);

				String pkg = pa.packageName;
				String img = settings.imageUrls.get(i);
				if (img == null) {
					img = "http://www.promo-assets.example/static/" + pkg + ".png";
				}
				pa.imageUrl = img;

				String href = settings.clickUrls.get(i);
				String pkg2 = pa.packageName;
				// Without an href a market details link with source and campaign as an encoded
				// referrer is built; otherwise the __CAMPAIGN__ and __SRC__ placeholders are
				// filled.
				if (href == null) {
					href = "market://details?id=" + pkg2 + "&referrer=utm_source%3D" +
							source + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
				} else {
					href = href.replace("__CAMPAIGN__", campaign).replace("__SRC__",
							source);
				}
				pa.clickUrl = href;

				pa.clickAction = new MarketLauncher(settings, pa, context,
						onClickWeb);
				result.add(pa);
			}
			// Checked after each index, so maxCount 0 or less still returns the first entry if it
			// is not installed.
			if (result.size() >= maxCount) {
				break;
			}
		}
		return result;
	}

	final void loadSettings() {
		PromoSettings settings = new PromoSettings();
		String promoJson = AdRequestContext.getSetting(appContext,
				"scm_promotions");
		if (!TextUtils.isEmpty(promoJson)) {
			try {
				JSONObject root = new JSONObject(promoJson);
				JSONArray apps = root.optJSONArray("apps");
				if (apps != null) {
					for (int i = 0; i < apps.length(); i++) {
						JSONObject js = apps.getJSONObject(i);
						String pkg = js.getString("pkg");
						// Shorthand expands: at/foo becomes com.zalnonex.foo, scm/foo becomes
						// com.appspot.swisscodemonkeys.foo, other prefixes stay, and a dotless
						// name gets the second prefix.
						if (pkg.contains("/")) {
							String[] split = pkg.split("/");
							if (split[0].equals("at")) {
								pkg = "com.zalnonex." + split[1];
							} else if (split[0].equals("scm")) {
								pkg = "com.appspot.swisscodemonkeys." + split[1];
							}
						} else if (!pkg.contains(".")) {
							// Not fully specified - must be SCM package.
							pkg = "com.appspot.swisscodemonkeys." + pkg;
						}
						// The four lists stay aligned because the throwing reads (pkg, name)
						// happen before any add; on a parse error earlier apps are kept.
						settings.names.add(js.getString("name"));
						settings.packages.add(pkg);
						settings.imageUrls.add(js.optString("img", null));
						settings.clickUrls.add(js.optString("href", null));
					}
				}
				String select = root.optString("select", "");
				if (select.equals("random")) {
					settings.selectMode = SelectionMode.RANDOM;
				}
			} catch (JSONException e) {
				Log.e("AppPromotionSettings",
						"error parsing scm_promotions: " + promoJson, e);
			}
		}
		// Always publishes a snapshot, empty when the setting is missing or invalid.
		settingsRef.set(settings);
	}
}
