// Stand-in for com.google.android.gms.internal.cast.zzdo (play-services-cast internals): the
// remote display service's binder interface, with the two calls zzu and zzw make. There is no
// such service here: one that runs in this process attaches itself to its Binder under DESCRIPTOR
// (Binder.attachInterface), and answers each call through the callback it is given.
package com.google.android.gms.internal.cast;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.zzt;
import com.google.android.gms.cast.zzv;

public interface zzdo extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.internal.cast.zzdo";

    void zza(zzt callback, PendingIntent intent, String deviceId, String sessionId, Bundle extras) throws RemoteException;

    void zza(zzv callback) throws RemoteException;
}
