// Stand-in for the Facebook SDK 3 (com.facebook.Session): sign-in with no login UI and no server.
// openActiveSession opens the session at once and tells the status callbacks.
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static Session activeSession;

    private SessionState state = SessionState.CREATED;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI,
            List<String> permissions, StatusCallback callback) {
        Session session = new Session();
        setActiveSession(session);
        session.addCallback(callback);
        session.setState(SessionState.OPENED);
        return session;
    }

    public final boolean isOpened() {
        return state.isOpened();
    }

    public final SessionState getState() {
        return state;
    }

    final void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    final void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    private void setState(SessionState newState) {
        state = newState;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, newState, null);
        }
    }
}
