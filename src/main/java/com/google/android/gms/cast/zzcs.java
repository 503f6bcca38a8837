/*
 * Holds a double value and custom data. zzb passes both with zzjq to the zzii overload taking a
 * double, so the value goes on as given, with no range check here.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcs extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final double zzjg;
    private final JSONObject zzis;

    zzcs(RemoteMediaPlayer player, GoogleApiClient client, double volume, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzjg = volume;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, this.zzjg, this.zzis);
    }
}
