// Stand-in for the Facebook SDK 3 (com.facebook.UiLifecycleHelper), which hands the activity's
// lifecycle on to the login session. Here the session opens at once with no login UI and never
// changes state afterwards, so there is nothing to hand on.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
