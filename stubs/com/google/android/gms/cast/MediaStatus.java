// Stand-in for com.google.android.gms.cast.MediaStatus (play-services-cast): one report of the
// receiver's media state: its queue in order, the current item (whose media is getMediaInfo), the
// stream position in ms and the player state. The receiver (internal.zzn) makes a new one on each
// read; items are looked up by index (getQueueItem) or id (getIndexById).
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library also defines PLAYER_STATE_UNKNOWN and PLAYER_STATE_BUFFERING, which this stub lacks.
 */
public class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;
    private final long streamPosition;
    private final int playerState;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId, long streamPosition, int playerState) {
        this.queueItems = Collections.unmodifiableList(new ArrayList<>(queueItems));
        this.currentItemId = currentItemId;
        this.streamPosition = streamPosition;
        this.playerState = playerState;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public MediaQueueItem getQueueItem(int index) {
        if (index < 0 || index >= queueItems.size()) {
            return null;
        }
        return queueItems.get(index);
    }

    public Integer getIndexById(int itemId) {
        for (int i = 0; i < queueItems.size(); i++) {
            if (queueItems.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return null;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    /**
     * Here it is derived from the queue item whose id is currentItemId, and is null when no item
     * has that id. The library status keeps its media info as a field of its own.
     */
    public MediaInfo getMediaInfo() {
        Integer index = getIndexById(currentItemId);
        return index == null ? null : queueItems.get(index).getMedia();
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public int getPlayerState() {
        return playerState;
    }
}
