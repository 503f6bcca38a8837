// Stand-in for com.twilio.video.RemoteParticipant (Twilio Video Android 5.x): another participant
// of a room, known by the identity of its access token.
package com.twilio.video;

public class RemoteParticipant {
    /**
     * Identity only: no sid, no tracks and no listener.
     */
    private final String identity;

    RemoteParticipant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
