/*
 * Stores an item-id array and custom data. When zzb runs, it hands both, with the inherited zzjq,
 * to the player's zzii in a three-argument call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzch extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int[] zzja;
    private final JSONObject zzis;

    zzch(RemoteMediaPlayer player, GoogleApiClient client, int[] itemIds, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzja = itemIds;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, this.zzja, this.zzis);
    }
}
