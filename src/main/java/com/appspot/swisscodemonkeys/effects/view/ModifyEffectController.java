package com.appspot.swisscodemonkeys.effects.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;

import ads.analytics.SCMAnalytics;

import appbrain.internal.ed;

import common.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.EffectFactory;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.zalnonex.image.BitmapStore;

/**
 * Controller for a modify effect screen.
 */
public final class ModifyEffectController {

	public ModifyEffectView modifyView;
	/**
	 * The activity.
	 */
	final Activity activity;
	/**
	 * Should the bitmap be freed when an effect creates a new bitmap?
	 */
	boolean freeBitmap;
	/**
	 * The original bitmap.
	 */
	final Bitmap originalBitmap;
	/**
	 * The effect we are currently editing.
	 */
	Effect effect;
	/**
	 * The progress dialog to show when a long-running method is executing.
	 */
	ProgressDialog progressDialog;
	private ImageEffects imageEffects;

	/**
	 * Constructor.
	 *
	 * @param activity
	 *            the activity
	 */
	public ModifyEffectController(Activity activity) {
		// The stored bitmap may be null; BitmapSizeListener then finishes the activity.
		this(activity, BitmapStore.getInstance().getBitmap());
	}

	/**
	 * Constructor with a given original bitmap.
	 */
	private ModifyEffectController(Activity activity, Bitmap originalBitmap) {
		this.activity = activity;
		this.originalBitmap = originalBitmap;
		// Turned off because the title is set from the effect name below.
		if (activity instanceof SCMActionBarActivity) {
			((SCMActionBarActivity) activity).autoTitle = false;
		}

		imageEffects = new ImageEffects(activity);

		Intent intent = this.activity.getIntent();
		String effectName = intent.getStringExtra("effectId");
		// Registers the defaults before the lookup so effectsByName is filled.
		ImageEffects.registerDefaults();
		EffectFactory f = ImageEffects.effectsByName.get(effectName);
		// A missing or unknown effectId leaves effect null and finishes the activity.
		effect = f == null ? null : f.create(imageEffects);
		if (effect == null) {
			activity.finish();
		} else {
			String title = ImageEffects.getEffectName(activity, effect);
			activity.setTitle(title);
			// Defaults to true. ApplyEffectTask passes this flag to effect.apply with the original
			// bitmap.
			freeBitmap = activity.getIntent().getBooleanExtra("freeBitmap", true);
			ed.a(activity);
			SCMAnalytics.trackActivity(activity);
			SCMAnalytics.trackEvent("effect", effect.getName(), "clicked", 1L);
		}
	}

}
