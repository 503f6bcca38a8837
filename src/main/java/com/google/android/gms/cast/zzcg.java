/*
 * Holds a request for a RemoteMediaPlayer until zzb runs. The constructor only records the player
 * and the request values, and zzb adds the inherited zzjq when it calls the player's zzii.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/**
 * Sends the item ids, insert-before item id and custom data together in one zzii call.
 */
final class zzcg extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int[] zziz;
    private final int zzir;
    private final JSONObject zzis;

    zzcg(RemoteMediaPlayer player, GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        // zzb is an inner class of RemoteMediaPlayer, so its constructor needs the enclosing
        // player, which this qualified super call supplies.
        player.super(client);
        this.zzih = player;
        this.zziz = itemIds;
        this.zzir = insertBeforeItemId;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, this.zziz, this.zzir, this.zzis);
    }
}
