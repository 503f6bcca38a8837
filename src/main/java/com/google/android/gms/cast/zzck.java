package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzck extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int zziv;
    private final JSONObject zzis;

    zzck(RemoteMediaPlayer player, GoogleApiClient client, int repeatMode, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zziv = repeatMode;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        // Unlike zzci and zzcj, this passes 0 and the repeat mode boxed as an Integer, where those
        // pass null.
        zzih.zzii.zza(this.zzjq, 0, -1L, null, 0, Integer.valueOf(this.zziv), this.zzis);
    }
}
