/*
 * Task call for a CastRemoteDisplayClient. The constructor stores a configuration number, a
 * pending intent, a device and a session id, and doExecute sends them to the zzdl client's
 * service, which completes through a zzt callback.
 */
package com.google.android.gms.cast;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.cast.zzdl;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzu extends TaskApiCall {
    final CastRemoteDisplayClient zzbt;
    private final int zzbq;
    private final PendingIntent zzbr;
    private final CastDevice zzbs;
    private final String zzag;

    zzu(CastRemoteDisplayClient client, int configuration, PendingIntent intent, CastDevice device, String sessionId) {
        super();
        this.zzbt = client;
        this.zzbq = configuration;
        this.zzbr = intent;
        this.zzbs = device;
        this.zzag = sessionId;
    }

    @Override
    protected final void doExecute(Api.AnyClient client, TaskCompletionSource source) throws android.os.RemoteException {
        zzdl castClient = (zzdl) client;
        Bundle bundle = new Bundle();
        // The configuration value travels in a Bundle under the key configuration instead of as an
        // argument of its own.
        bundle.putInt("configuration", zzbq);
        zzt callback = new zzt(this, source, castClient);
        // Only the device's id string is sent, not the CastDevice object itself.
        castClient.getService().zza(callback, zzbr, zzbs.getDeviceId(), zzag, bundle);
    }
}
