/*
 * Holds a boolean and custom data. zzb forwards them with zzjq to the zzii overload that takes a
 * boolean and applies no check or transformation of its own.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcv extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final boolean zzjj;
    private final JSONObject zzis;

    zzcv(RemoteMediaPlayer player, GoogleApiClient client, boolean muted, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzjj = muted;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, this.zzjj, this.zzis);
    }
}
