/*
 * Carries only custom data. zzb passes it with the inherited zzjq to the two-argument zzii call
 * and performs no checks of its own.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzco extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final JSONObject zzis;

    zzco(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, this.zzis);
    }
}
