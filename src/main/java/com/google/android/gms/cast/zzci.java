/*
 * Carries only custom data. zzb makes the seven-argument zzii call with every other argument
 * fixed, and differs from zzcj only in passing 1 where zzcj passes -1.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzci extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final JSONObject zzis;

    zzci(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, 0, -1L, null, 1, null, this.zzis);
    }
}
