// Stand-in for the Facebook SDK 3 (com.facebook.SessionState): the state of a sign-in session. With no
// login UI a session is open from the start, so OPENED is the only state.
package com.facebook;

public enum SessionState {
    OPENED;

    public boolean isOpened() {
        return this == OPENED;
    }
}
