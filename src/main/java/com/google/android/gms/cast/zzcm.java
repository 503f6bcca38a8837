/*
 * Checks an item id with the player's zzn before anything is sent. It either fails the request or
 * forwards the id, a position and custom data through the seven-argument zzii call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class zzcm extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int zzje;
    private final long zziw;
    private final JSONObject zzis;

    zzcm(RemoteMediaPlayer player, GoogleApiClient client, int itemId, long position, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzje = itemId;
        this.zziw = position;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        // A -1 from zzn ends the request with a failed result built from Status(0), and zzii is
        // never called in that case.
        if (zzih.zzn(zzje) == -1) {
            setResult(createFailedResult(new Status(0)));
        } else {
            // Only the item id, position and custom data vary. The 0 and the nulls are fixed.
            zzih.zzii.zza(this.zzjq, this.zzje, this.zziw, null, 0, null, this.zzis);
        }
    }
}
