package com.zalnonex.photofx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import ads.analytics.SCMAnalytics;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.appspot.swisscodemonkeys.picker.CameraClickListener;
import com.appspot.swisscodemonkeys.picker.GalleryClickListener;
import com.appspot.swisscodemonkeys.picker.ImagePicker;
import com.appspot.swisscodemonkeys.picker.LastImageClickListener;
import com.zalnonex.R;

import common.SCMActivity;

/**
 * The start screen: pick a photo to edit, or go to the history.
 */
public class HomeActivity extends SCMActivity {

	ImagePicker imagePicker;
	/**
	 * Shows a preview of the last image.
	 */
	private ImageView lastImageView;

	/**
	 * Shows the loaded preview of the last image.
	 */
	static void setBitmap(HomeActivity activity, Bitmap bitmap) {
		// Only valid after onCreate has run, because lastImageView is null until then.
		activity.lastImageView.setImageBitmap(bitmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// Created before the listeners, which all share this one picker; onActivityResult forwards
		// to the same instance.
		this.imagePicker = new ImagePicker(this);
		this.lastImageView = (ImageView) findViewById(R.id.last_image);
		findViewById(R.id.gallery_button).setOnClickListener(
				new GalleryClickListener(this.imagePicker));
		findViewById(R.id.camera_button).setOnClickListener(
				new CameraClickListener(this.imagePicker));
		findViewById(R.id.last_image_button).setOnClickListener(
				new LastImageClickListener(this.imagePicker));
		findViewById(R.id.facebook_button).setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.more_apps_button).setOnClickListener(new MoreAppsClickListener(this));
		findViewById(R.id.history_button).setOnClickListener(new HistoryClickListener(this));
		SCMAnalytics.trackActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Load the preview of the last image.
		String lastImage = this.imagePicker.getLastImage().getText();
		// TextUtils.isEmpty covers both null and "", so nothing loads when no last image is
		// stored.
		if (!TextUtils.isEmpty(lastImage)) {
			ImageUtils.loadImageAsync(this, Uri.parse(lastImage), 512, new HomeImageCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the picker unfiltered, whatever its request code.
		this.imagePicker.onActivityResult(requestCode, resultCode, data);
	}
}
