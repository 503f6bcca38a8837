// Stand-in for com.google.android.gms.cast.MediaLoadOptions (play-services-cast): how a load
// starts (autoplay, which is on unless set off, and the play position in ms).
package com.google.android.gms.cast;

/**
 * The library options also carry playback rate, active track ids, custom data and credentials;
 * only autoplay and position are kept here.
 */
public class MediaLoadOptions {
    private final boolean autoplay;
    private final long playPosition;

    private MediaLoadOptions(boolean autoplay, long playPosition) {
        this.autoplay = autoplay;
        this.playPosition = playPosition;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public static class Builder {
        private boolean autoplay = true;
        private long playPosition;

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        public MediaLoadOptions build() {
            return new MediaLoadOptions(autoplay, playPosition);
        }
    }
}
