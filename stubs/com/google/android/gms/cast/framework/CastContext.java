// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework;
// the real one needs Play services and finds receiver devices on the network). There is no
// device here until a test makes one available. Test hooks (static, on the shared instance):
//   addDevice(CastDevice)      the device becomes available (state NOT_CONNECTED if it was
//                              NO_DEVICES_AVAILABLE);
//   startSession(CastDevice)   as if the user picked that available device: a CastSession starts
//                              on it (see SessionManager) and is returned;
//   removeDevice(CastDevice)   the device goes away, ending its session (receiver left playing).
// getCastState: NO_DEVICES_AVAILABLE with no device, else NOT_CONNECTED, CONNECTING or CONNECTED
// by the session; every change is told to the CastStateListeners.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private final List<CastDevice> devices = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    /**
     * The context is ignored here and any thread may call. The library requires the main thread
     * and reads its OptionsProvider from the manifest, throwing when that entry is missing.
     */
    public static CastContext getSharedInstance(Context context) {
        return shared();
    }

    private static synchronized CastContext shared() {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public int getCastState() {
        return castState;
    }

    public static void addDevice(CastDevice device) {
        CastContext context = shared();
        if (!context.devices.contains(device)) {
            context.devices.add(device);
        }
        context.updateCastState();
    }

    public static void removeDevice(CastDevice device) {
        CastContext context = shared();
        CastSession session = context.sessionManager.getCurrentCastSession();
        if (session != null && session.getCastDevice() == device) {
            context.sessionManager.endCurrentSession(false);
        }
        context.devices.remove(device);
        context.updateCastState();
    }

    public static CastSession startSession(CastDevice device) {
        CastContext context = shared();
        if (!context.devices.contains(device)) {
            throw new IllegalArgumentException("Cast device not available: " + device.getDeviceId());
        }
        return context.sessionManager.startSession(device);
    }

    void updateCastState() {
        int state;
        if (devices.isEmpty()) {
            state = CastState.NO_DEVICES_AVAILABLE;
        } else if (sessionManager.getCurrentCastSession() == null) {
            state = CastState.NOT_CONNECTED;
        } else if (sessionManager.isStarting()) {
            state = CastState.CONNECTING;
        } else {
            state = CastState.CONNECTED;
        }
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : castStateListeners) {
                listener.onCastStateChanged(state);
            }
        }
    }
}
