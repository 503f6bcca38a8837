// Stand-in for com.google.android.gms.cast.MediaSeekOptions (play-services-cast): a seek's
// position in ms, whether the player then plays, pauses or keeps its state, and custom data.
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * The library options also have a seek-to-infinite flag for live streams, which this stub leaves
 * out.
 */
public class MediaSeekOptions {
    public static final int RESUME_STATE_UNCHANGED = 0;
    public static final int RESUME_STATE_PLAY = 1;
    public static final int RESUME_STATE_PAUSE = 2;

    private final long position;
    private final int resumeState;
    private final JSONObject customData;

    private MediaSeekOptions(long position, int resumeState, JSONObject customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }

    public long getPosition() {
        return position;
    }

    public int getResumeState() {
        return resumeState;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private long position;
        private int resumeState = RESUME_STATE_UNCHANGED;
        private JSONObject customData;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setResumeState(int resumeState) {
            this.resumeState = resumeState;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position, resumeState, customData);
        }
    }
}
