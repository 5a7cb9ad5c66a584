/*
 * On a click, makes two library calls, the second passing the home activity, then logs a
 * "more_apps" pick through the activity's image picker.
 */
package com.zalnonex.photofx;

import android.view.View;

/**
 * Handles clicks on the more apps button.
 */
final class MoreAppsClickListener implements View.OnClickListener {

	final HomeActivity activity;

	MoreAppsClickListener(HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		com.appbrain.f.b();
		appbrain.internal.d.a().c(this.activity);
		this.activity.imagePicker.logPick("more_apps");
	}
}
