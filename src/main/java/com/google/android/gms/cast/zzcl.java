/*
 * Stores media info, an autoplay flag, a start time, active track ids and custom data. When run,
 * it packs them through the Builder into one MediaLoadRequestData for the player's zzii.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzcl extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final MediaInfo zzjb;
    private final boolean zzjc;
    private final long zziw;
    private final long[] zzjd;
    private final JSONObject zzis;

    zzcl(RemoteMediaPlayer player, GoogleApiClient client, MediaInfo info, boolean autoplay, long currentTime, long[] activeTrackIds, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzjb = info;
        this.zzjc = autoplay;
        this.zziw = currentTime;
        this.zzjd = activeTrackIds;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        // The zzii call runs while holding the player's lock, so it cannot interleave with other
        // code that synchronizes on the same object.
        synchronized (zzih.lock) {
            zzih.zzii.zza(this.zzjq, new MediaLoadRequestData.Builder().setMediaInfo(this.zzjb).setAutoplay(zzjc).setCurrentTime(zziw).setActiveTrackIds(this.zzjd).setCustomData(this.zzis).build());
        }
    }
}
