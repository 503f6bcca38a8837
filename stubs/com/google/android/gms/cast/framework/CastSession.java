// Stand-in for com.google.android.gms.cast.framework.CastSession (play-services-cast-framework): a
// session with one CastDevice; its RemoteMediaClient sends to that device's receiver.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(CastDevice castDevice, String sessionId) {
        super(sessionId);
        this.castDevice = castDevice;
        this.remoteMediaClient = new RemoteMediaClient(castDevice.getReceiver());
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /**
     * Never null here, whereas the library returns null until the session is connected.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
