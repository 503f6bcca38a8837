// Stand-in for com.twilio.video.CameraCapturer (Twilio Video Android 5.x, native code in the real
// one): the capturer of the device camera chosen by CameraSource. Capturing needs the CAMERA
// permission; without it the capturer cannot start, as on a device.
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class CameraCapturer {
    public enum CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private final Context context;
    private final CameraSource cameraSource;
    boolean capturing;

    public CameraCapturer(Context context, CameraSource cameraSource) {
        this.context = context;
        this.cameraSource = cameraSource;
    }

    /**
     * Only the permission is checked: no camera is opened, so capturing is just this flag.
     */
    boolean startCapture() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        capturing = true;
        return true;
    }

    void stopCapture() {
        capturing = false;
    }
}
