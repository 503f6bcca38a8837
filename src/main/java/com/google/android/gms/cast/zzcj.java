/*
 * Carries only custom data. zzb issues the seven-argument zzii call with fixed values, the fifth
 * being -1, where zzci sends 1 in that slot.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcj extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final JSONObject zzis;

    zzcj(RemoteMediaPlayer player, GoogleApiClient client, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, 0, -1L, null, -1, null, this.zzis);
    }
}
