// Stand-in for com.google.android.gms.cast.MediaQueueItem (play-services-cast): one item of the
// receiver's queue, its media and the id the receiver gave it (INVALID_ITEM_ID until it has one).
package com.google.android.gms.cast;

public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final int itemId;

    /**
     * The library item also carries autoplay, a start time and a preload time, none of which exist
     * here.
     */
    private MediaQueueItem(MediaInfo media, int itemId) {
        this.media = media;
        this.itemId = itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public int getItemId() {
        return itemId;
    }

    public static class Builder {
        private final MediaInfo media;
        private int itemId = INVALID_ITEM_ID;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, itemId);
        }
    }
}
