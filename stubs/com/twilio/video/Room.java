// Stand-in for com.twilio.video.Room (Twilio Video Android 5.x): one connection of this app to a
// video room kept by the Video stand-in (the server). Its listener hears, on the main looper, the
// connect or its failure, the other participants coming and going, and the disconnect.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

/**
 * Has no public getState, sid or participant list, unlike the SDK's Room.
 */
public class Room {
    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * onReconnecting, onReconnected and the two recording callbacks are never called by these
     * stubs.
     */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    final String name;
    final Listener listener;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    RemoteParticipant self;
    State state = State.CONNECTING;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        boolean wasConnected = state == State.CONNECTED;
        state = State.DISCONNECTED;
        if (wasConnected) {
            Video.leave(this);
        }
        mainHandler.post(() -> listener.onDisconnected(this, null));
    }
}
