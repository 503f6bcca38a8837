// Stand-in for com.google.android.gms.cast.MediaLoadRequestData (play-services-cast): one load
// request as it travels to the receiver (media, autoplay, start time in ms, active track ids,
// custom data).
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * The library's load request also carries queue data, playback rate and credentials, which this
 * stub leaves out.
 */
public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private Boolean autoplay = Boolean.TRUE;
    private long currentTime;
    private long[] activeTrackIds;
    private JSONObject customData;

    private MediaLoadRequestData() {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public Builder setActiveTrackIds(long[] activeTrackIds) {
            data.activeTrackIds = activeTrackIds;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            data.customData = customData;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
