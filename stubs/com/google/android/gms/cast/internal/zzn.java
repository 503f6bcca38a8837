// Stand-in for com.google.android.gms.cast.internal.zzn (play-services-cast internals), the media
// channel from a sender to a receiver. There is no receiver device here, so this class is also the
// receiver's end of the channel. It keeps every request it was sent, in order (getRequests: the
// name of the method called, then its arguments after the tracker), and the media state those
// requests make: a load puts its media in a one-item queue under a new item id, playing unless
// autoplay is off, from its start time; a seek sets the position and, if asked, plays or pauses;
// reorder (ids, insert-before id, 0 = at the end), remove (ids) and update (current item id with
// its position, jump by +1/-1) change the queue. Volume, mute, repeat mode, update items and the
// requests that carry only custom data are kept, not acted on. Each request is answered at once
// through its tracker: Status 0, or 2001 (invalid request) for a queue or seek request while no
// media is loaded. getMediaStatus is the receiver's report (null before any load).
// RemoteMediaPlayer's requests run on it (it is their Api.AnyClient); each CastDevice has one.
// Test hooks: loadQueue(media...) loads a queue as another sender could; stop() is the receiver
// app stopping (player idle, what it was sent stays).
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class zzn implements Api.AnyClient {
    private static final Status INVALID_REQUEST = new Status(2001);

    private final List<Object[]> requests = new ArrayList<>();
    private List<MediaQueueItem> queue;
    private int lastItemId;
    private int currentItemId;
    private long position;
    private int playerState;

    public synchronized List<Object[]> getRequests() {
        return new ArrayList<>(requests);
    }

    public synchronized MediaStatus getMediaStatus() {
        return queue == null ? null : new MediaStatus(queue, currentItemId, position, playerState);
    }

    public synchronized void loadQueue(MediaInfo... media) {
        queue = new ArrayList<>();
        for (MediaInfo info : media) {
            queue.add(new MediaQueueItem.Builder(info).setItemId(++lastItemId).build());
        }
        currentItemId = queue.isEmpty() ? MediaQueueItem.INVALID_ITEM_ID : queue.get(0).getItemId();
        position = 0L;
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
    }

    public synchronized void stop() {
        if (queue != null) {
            playerState = MediaStatus.PLAYER_STATE_IDLE;
        }
    }

    // load
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, MediaLoadRequestData data) {
        requests.add(new Object[]{"zza", data});
        queue = new ArrayList<>();
        queue.add(new MediaQueueItem.Builder(data.getMediaInfo()).setItemId(++lastItemId).build());
        currentItemId = lastItemId;
        position = data.getCurrentTime();
        playerState = Boolean.FALSE.equals(data.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // seek
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, MediaSeekOptions options) {
        requests.add(new Object[]{"zza", options});
        if (queue == null) {
            tracker.setResult(INVALID_REQUEST);
            return;
        }
        position = options.getPosition();
        if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PLAY) {
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
        } else if (options.getResumeState() == MediaSeekOptions.RESUME_STATE_PAUSE) {
            playerState = MediaStatus.PLAYER_STATE_PAUSED;
        }
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // queue reorder: the items move, in the order given, before insertBeforeItemId (0: to the end)
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        requests.add(new Object[]{"zza", itemIds, insertBeforeItemId, customData});
        if (queue == null) {
            tracker.setResult(INVALID_REQUEST);
            return;
        }
        List<MediaQueueItem> moved = new ArrayList<>();
        for (int itemId : itemIds) {
            int index = indexOf(itemId);
            if (index != -1) {
                moved.add(queue.remove(index));
            }
        }
        int at = insertBeforeItemId == MediaQueueItem.INVALID_ITEM_ID ? -1 : indexOf(insertBeforeItemId);
        queue.addAll(at == -1 ? queue.size() : at, moved);
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // queue remove: a removed current item passes to the item that takes its place
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, int[] itemIds, JSONObject customData) {
        requests.add(new Object[]{"zza", itemIds, customData});
        if (queue == null) {
            tracker.setResult(INVALID_REQUEST);
            return;
        }
        int currentIndex = indexOf(currentItemId);
        for (int itemId : itemIds) {
            int index = indexOf(itemId);
            if (index != -1) {
                queue.remove(index);
            }
        }
        if (indexOf(currentItemId) == -1) {
            currentItemId = queue.isEmpty() ? MediaQueueItem.INVALID_ITEM_ID
                    : queue.get(Math.min(Math.max(currentIndex, 0), queue.size() - 1)).getItemId();
            position = 0L;
        }
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // queue update: currentItemId (0: keep) with its position (-1: from the start), then jump
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, int currentItemId, long position, MediaQueueItem[] items, int jump, Integer repeatMode, JSONObject customData) {
        requests.add(new Object[]{"zza", currentItemId, position, items, jump, repeatMode, customData});
        if (queue == null) {
            tracker.setResult(INVALID_REQUEST);
            return;
        }
        if (currentItemId != MediaQueueItem.INVALID_ITEM_ID && indexOf(currentItemId) != -1) {
            this.currentItemId = currentItemId;
            this.position = Math.max(position, 0L);
        }
        if (jump != 0) {
            int index = indexOf(this.currentItemId) + jump;
            if (index >= 0 && index < queue.size()) {
                this.currentItemId = queue.get(index).getItemId();
                this.position = 0L;
            }
        }
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // volume
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, double volume, JSONObject customData) {
        requests.add(new Object[]{"zza", volume, customData});
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    // mute
    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, boolean muted, JSONObject customData) {
        requests.add(new Object[]{"zza", muted, customData});
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    public synchronized void zza(BaseImplementation.ResultHolder<Status> tracker, JSONObject customData) {
        requests.add(new Object[]{"zza", customData});
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    public synchronized void zzb(BaseImplementation.ResultHolder<Status> tracker, JSONObject customData) {
        requests.add(new Object[]{"zzb", customData});
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    public synchronized void zzc(BaseImplementation.ResultHolder<Status> tracker, JSONObject customData) {
        requests.add(new Object[]{"zzc", customData});
        tracker.setResult(Status.RESULT_SUCCESS);
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
