/*
 * Fixed MediaChannelResult that keeps only the Status passed in. getStatus returns that Status,
 * and getCustomData returns null in every case.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class zzcy implements RemoteMediaPlayer.MediaChannelResult {
    private final Status zzap;

    zzcy(RemoteMediaPlayer.zzb callback, Status status) {
        this.zzap = status;
    }

    @Override
    public final Status getStatus() {
        return zzap;
    }

    @Override
    public final JSONObject getCustomData() {
        return null;
    }
}
