/*
 * Connect button handler. With a session already open, it shows progress, which starts album
 * loading; otherwise it starts a login, and SessionStatusListener shows progress once the session
 * opens.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.view.View;

/**
 * Called when the user clicks the "connect" button.
 */
final class ConnectClickListener implements View.OnClickListener {
    private final FacebookConnector owner;

    ConnectClickListener(FacebookConnector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.openSessionIfNeeded()) {
            owner.showProgress();
        }
    }
}
