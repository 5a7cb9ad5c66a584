/*
 * Reacts to Facebook session changes. Each time the session reports an opened state, it tells the
 * connector to show progress, which starts album loading through the login callback; other states
 * are ignored.
 */
package com.appspot.swisscodemonkeys.facebook;

import com.facebook.Session;
import com.facebook.SessionState;

/** Listens on Facebook session state changes. Updates state on log-in. */
final class SessionStatusListener implements Session.StatusCallback {
    private final FacebookConnector owner;

    SessionStatusListener(FacebookConnector owner) {
        this.owner = owner;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        if (state.isOpened()) {
            owner.showProgress();
        }
    }
}
