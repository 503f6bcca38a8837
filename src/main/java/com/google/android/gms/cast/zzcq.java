/*
 * Stores custom data. When run, it passes that data with the inherited zzjq to the player's
 * zzii.zzc, which no other request in this package's shown files calls.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcq extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final JSONObject zzis;

    zzcq(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zzc(this.zzjq, this.zzis);
    }
}
