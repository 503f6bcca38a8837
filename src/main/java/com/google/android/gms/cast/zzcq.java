package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.c_2;

final class zzcq extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final c_2 zzis;

    zzcq(RemoteMediaPlayer player, GoogleApiClient client, c_2 customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        // Calls zzc with only the custom data. zzcr passes the same arguments to zzb instead.
        zzih.zzii.zzc(this.zzjq, this.zzis);
    }
}
