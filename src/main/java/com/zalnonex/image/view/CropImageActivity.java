/*
 * Hosts a CropImageFragment directly in the window's content view.
 */
package com.zalnonex.image.view;

import android.os.Bundle;

import common.SCMActionBarActivity;

/**
 * Activity that can crop images.
 */
public class CropImageActivity extends SCMActionBarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    useMainLayout = false;
    // The crop fragment goes into android.R.id.content, the window's root content container.
    fragmentManager.beginTransaction().add(android.R.id.content, new CropImageFragment()).commit();
  }
}
