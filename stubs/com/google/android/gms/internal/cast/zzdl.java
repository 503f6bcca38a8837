// Stand-in for com.google.android.gms.internal.cast.zzdl (play-services-cast internals): the
// client of the remote display service, a served BaseGmsClient (play-services-basement) whose
// service is a zzdo. It connects as every BaseGmsClient does, binding the service by its start
// action through the Play services broker; the service's binder must be a local one carrying a
// zzdo (createServiceInterface takes it with queryLocalInterface). gCoreServiceId is the id the
// broker is asked for, given by whoever makes the client (no caller here makes one).
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

public class zzdl extends BaseGmsClient<zzdo> implements Api.AnyClient {
    public zzdl(Context context, Looper looper, int gCoreServiceId, BaseConnectionCallbacks connectionCallbacks,
                BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, gCoreServiceId, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.cast.remote_display.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return zzdo.DESCRIPTOR;
    }

    @Override
    protected zzdo createServiceInterface(IBinder binder) {
        return (zzdo) binder.queryLocalInterface(zzdo.DESCRIPTOR);
    }
}
