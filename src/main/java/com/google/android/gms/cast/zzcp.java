/*
 * Moves one item to a new index. zzb finds the item's current index through zzn, turns unknown
 * items, negative targets and no-op moves into failed results, and otherwise converts the target
 * into an insert-before item id.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import org.json.JSONObject;

final class zzcp extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int zzje;
    private final int zzjf;
    private final JSONObject zzis;

    zzcp(RemoteMediaPlayer player, GoogleApiClient client, int itemId, int newIndex, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzje = itemId;
        this.zzjf = newIndex;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        int index = zzih.zzn(zzje);
        if (index == -1) {
            setResult(createFailedResult(new Status(0)));
        } else if (zzjf < 0) {
            // Negative targets fail with code 2001 and a message naming the index. The other two
            // failures use Status(0).
            setResult(createFailedResult(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", zzjf))));
        } else if (index == this.zzjf) {
            setResult(createFailedResult(new Status(0)));
        } else {
            // When moving forward, the item is inserted before the one after the target position.
            int insertBeforeIndex = zzjf > index ? zzjf + 1 : zzjf;
            MediaStatus status = zzih.getMediaStatus();
            MediaQueueItem queueItem = status.getQueueItem(insertBeforeIndex);
            // Example: from index 2 to 4, the item at index 5 is read; from 4 to 1, the item at
            // index 1. When getQueueItem gives null, 0 is sent as the insert-before id.
            int insertBeforeItemId = queueItem != null ? queueItem.getItemId() : 0;
            zzih.zzii.zza(this.zzjq, new int[]{zzje}, insertBeforeItemId, this.zzis);
        }
    }
}
