package com.appspot.swisscodemonkeys.effects.app;

import android.app.Application;

import appbrain.internal.ed;
import appbrain.internal.ei;

import common.bs;

import com.appspot.swisscodemonkeys.R;

public class EffectsApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ei.a();
		bs.a(getString(R.string.app_name));
		ed.a(this);
	}
}
