// Stand-in for com.google.android.gms.cast.CastRemoteDisplayClient (play-services-cast), the client
// of the Cast remote display API. The request classes zzu and zzw only keep a reference to it;
// no caller uses any of its members.
package com.google.android.gms.cast;

/**
 * Empty here, unlike the library class, which starts and stops remote displays.
 */
public class CastRemoteDisplayClient {
}
