package com.appspot.swisscodemonkeys.effects.app;

import android.app.Application;

import appbrain.internal.ed;
import appbrain.internal.ei;

import common.bs;

import com.appspot.swisscodemonkeys.res.AppStrings;

public class EffectsApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ei.a();
		bs.a(getString(AppStrings.appName));
		ed.a(this);
	}
}
