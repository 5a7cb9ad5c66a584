/*
 * On a click, opens FacebookPickImageActivity from the home activity, then records the pick under
 * the "facebook" source through the home activity's image picker.
 */
package com.zalnonex.photofx;

import android.content.Intent;
import android.view.View;

import com.appspot.swisscodemonkeys.facebook.FacebookPickImageActivity;

/**
 * Handles facebook pick image clicks.
 */
final class FacebookClickListener implements View.OnClickListener {
	
	final HomeActivity activity;

	FacebookClickListener(HomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity,
				FacebookPickImageActivity.class));
		this.activity.imagePicker.logPick("facebook");
	}
}
