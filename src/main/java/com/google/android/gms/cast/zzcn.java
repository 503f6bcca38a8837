/*
 * Checks a single item id with the player's zzn and fails when that gives -1. Otherwise it sends
 * the id and custom data through the same zzii overload that zzch uses.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class zzcn extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzih;
    private final int zzje;
    private final JSONObject zzis;

    zzcn(RemoteMediaPlayer player, GoogleApiClient client, int itemId, JSONObject customData) {
        player.super(client);
        this.zzih = player;
        this.zzje = itemId;
        this.zzis = customData;
    }

    @Override
    protected final void zzb(com.google.android.gms.cast.internal.zzn channel) {
        if (zzih.zzn(zzje) == -1) {
            // Setting the failed result and returning early keeps an id that zzn rejected from
            // reaching zzii.
            setResult(createFailedResult(new Status(0)));
            return;
        }
        // The single item id goes in a one-element array, the same shape zzch sends.
        int[] itemIds = new int[]{zzje};
        zzih.zzii.zza(this.zzjq, itemIds, this.zzis);
    }
}
