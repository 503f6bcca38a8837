// Stand-in for com.google.android.gms.cast.framework.CastStateListener
// (play-services-cast-framework): told each new CastState of the CastContext.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
