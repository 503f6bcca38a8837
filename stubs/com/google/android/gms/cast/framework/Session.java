// Stand-in for com.google.android.gms.cast.framework.Session (play-services-cast-framework): a
// session with a receiver, known by its id.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
