// Stand-in for the Facebook SDK 3 (com.facebook.Session): sign-in with no login UI and no server.
// openActiveSession opens the session at once and tells the status callback.
package com.facebook;

import android.app.Activity;

import java.util.List;

public class Session {
    private static Session activeSession;

    private final SessionState state = SessionState.OPENED;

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
        if (callback != null) {
            callback.call(session, session.state, null);
        }
        return session;
    }

    public final boolean isOpened() {
        return state.isOpened();
    }
}
