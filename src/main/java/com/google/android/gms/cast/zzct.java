/*
 * Stores a position, a resume state and custom data. When run, it builds them through the Builder
 * into a MediaSeekOptions and hands that single object with zzjq to the player's zzii.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

final class zzct extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final long zzjh;
    private final int zzji;
    private final JSONObject zzis;

    zzct(RemoteMediaPlayer player, GoogleApiClient client, long position, int resumeState, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzjh = position;
        this.zzji = resumeState;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        zzih.zzii.zza(this.zzjq, new MediaSeekOptions.Builder().setPosition(zzjh).setResumeState(zzji).setCustomData(this.zzis).build());
    }
}
