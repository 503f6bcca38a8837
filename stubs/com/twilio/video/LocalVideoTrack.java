// Stand-in for com.twilio.video.LocalVideoTrack (Twilio Video Android 5.x): the video track fed by a
// camera capturer, shown in the VideoViews added as renderers and published to the rooms it is
// connected with. create returns null when the capturer cannot start, like the real one.
package com.twilio.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoTrack {
    private final CameraCapturer capturer;
    /**
     * Fixed at create: there is no enable(boolean) here, unlike the SDK's track, which can be
     * turned off and on again.
     */
    private final boolean enabled;
    private final List<VideoView> renderers = new ArrayList<>();
    private boolean released;

    private LocalVideoTrack(boolean enabled, CameraCapturer capturer) {
        this.enabled = enabled;
        this.capturer = capturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer) {
        if (!capturer.startCapture()) {
            return null;
        }
        return new LocalVideoTrack(enabled, capturer);
    }

    public void addRenderer(VideoView videoView) {
        if (released) {
            return;
        }
        renderers.add(videoView);
        videoView.setRendering(enabled);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        capturer.stopCapture();
        for (VideoView view : renderers) {
            view.setRendering(false);
        }
        renderers.clear();
    }
}
