// Stand-in for com.twilio.video.VideoView (Twilio Video Android 5.x, a SurfaceView renderer in the
// real one): a plain view usable in layouts that shows the picture of the local video track
// rendering to it. No frames come from a camera here, so a rendering view is painted black (the
// preview surface) and an idle one is left clear.
package com.twilio.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private boolean rendering;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    void setRendering(boolean rendering) {
        this.rendering = rendering;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rendering) {
            // Paints plain black in this stub, while Twilio's VideoView renders the track's actual
            // video frames on a surface.
            canvas.drawColor(Color.BLACK);
        }
    }
}
