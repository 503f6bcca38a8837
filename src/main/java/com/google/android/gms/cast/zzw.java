/*
 * Task call with no arguments of its own. doExecute gives the zzdl client's service a zzv callback
 * built from this call and the task completion source.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.cast.zzdl;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzw extends TaskApiCall {
    final CastRemoteDisplayClient zzbt;

    zzw(CastRemoteDisplayClient client) {
        super();
        this.zzbt = client;
    }

    @Override
    protected final void doExecute(Api.AnyClient client, TaskCompletionSource source) throws android.os.RemoteException {
        // The cast checks that the client is a zzdl.
        zzdl castClient = (zzdl) client;
        zzv callback = new zzv(this, source);
        castClient.getService().zza(callback);
    }
}
