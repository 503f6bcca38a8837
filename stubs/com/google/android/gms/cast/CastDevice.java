// Stand-in for com.google.android.gms.cast.CastDevice (play-services-cast): a receiver device,
// known by its id. There is no real device here: a test makes one (new CastDevice(id)) and makes
// it available with CastContext.addDevice. getReceiver (a test hook) is the device's receiver end
// of the media channel, which keeps what senders sent it (see internal.zzn).
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzn;

public class CastDevice {
    private final String deviceId;
    private final zzn receiver = new zzn();

    public CastDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public zzn getReceiver() {
        return receiver;
    }
}
