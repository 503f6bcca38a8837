package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.c_2;

final class zzco extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final c_2 zzis;

    zzco(RemoteMediaPlayer player, GoogleApiClient client, c_2 customData) {
        player.super(client);
        this.zzih = player;
        this.zzis = customData;
    }

    @Override
    final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        // Sends only the custom data. Unlike the protected overrides beside it, this override is
        // package-private.
        zzih.zzii.zza(this.zzjq, this.zzis);
    }
}
