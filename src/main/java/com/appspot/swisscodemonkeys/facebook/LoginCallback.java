package com.appspot.swisscodemonkeys.facebook;

/**
 * Callback when the Facebook login completed.
 */
public interface LoginCallback {
    /** Called when the user is logged in. */
    void onLoginRequested();
}
