/*
 * Stores custom data. When run, it passes that data with the inherited zzjq to zzii.zzb. zzcq is
 * identical apart from calling zzc instead.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcr extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final JSONObject zzis;

    zzcr(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zzb(this.zzjq, this.zzis);
    }
}
