// Stand-in for com.google.android.gms.cast.framework.SessionManager (play-services-cast-framework):
// holds the current CastSession and tells its listeners each step. A session starts only through
// CastContext.startSession (a test's call): onSessionStarting, state CONNECTING, then
// onSessionStarted, state CONNECTED. endCurrentSession: onSessionEnding, the receiver stops playing
// when stopCasting is true, onSessionEnded(session, 0), then state NOT_CONNECTED.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CastContext castContext;
    private final List<SessionManagerListener<Session>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;
    private boolean starting;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.remove(listener);
    }

    /**
     * No thread check is made here, while the Cast SDK's SessionManager throws
     * IllegalStateException when this is called off the main thread.
     */
    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /**
     * Listeners hear onSessionEnding and onSessionEnded before this call returns, whereas the Cast
     * SDK ends a session asynchronously and reports the events later.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnding(session);
        }
        if (stopCasting) {
            session.getCastDevice().getReceiver().stop();
        }
        currentSession = null;
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
        castContext.updateCastState();
    }

    boolean isStarting() {
        return starting;
    }

    CastSession startSession(CastDevice device) {
        endCurrentSession(true);
        CastSession session = new CastSession(device, UUID.randomUUID().toString());
        currentSession = session;
        starting = true;
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionStarting(session);
        }
        castContext.updateCastState();
        starting = false;
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionStarted(session, session.getSessionId());
        }
        castContext.updateCastState();
        return session;
    }
}
