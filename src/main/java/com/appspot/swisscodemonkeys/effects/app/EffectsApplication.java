/*
 * Runs once at process start: after the base setup it calls ei.a(), records the app_name string
 * through AppName.set, and then calls ed.a with the application.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.app.Application;

import appbrain.internal.ed;
import appbrain.internal.ei;

import common.AppName;

import com.appspot.swisscodemonkeys.R;

public class EffectsApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ei.a();
		AppName.set(getString(R.string.app_name));
		ed.a(this);
	}
}
