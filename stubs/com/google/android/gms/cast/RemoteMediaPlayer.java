// Stand-in for com.google.android.gms.cast.RemoteMediaPlayer (play-services-cast), as the request
// classes zzcg..zzcv of this package use it. Its media channel zzii (internal.zzn) is also the
// receiver's end, so getMediaStatus is what that receiver reports, and zzn(itemId) is that item's
// index in the queue (-1 when there is no such item or no media). zzb is the base of one request:
// a PendingResult of the served play-services-base (BaseImplementation.ApiMethodImpl) that runs
// on a zzn (run(channel), or a GoogleApiClient's execute) by calling zzb(channel); the receiver
// answers through zzjq, which sets the request's result (a zzcy holding the receiver's Status).
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import org.json.JSONObject;

/**
 * Of the library's public methods, only getMediaStatus is here; load, play, pause, seek and the
 * queue calls are absent. Requests reach the channel only through subclasses of zzb.
 */
public class RemoteMediaPlayer {
    private static final Api.AnyClientKey<zzn> CLIENT_KEY = new Api.AnyClientKey<>();

    final Object lock = new Object();
    final zzn zzii = new zzn();

    public MediaStatus getMediaStatus() {
        synchronized (lock) {
            return zzii.getMediaStatus();
        }
    }

    int zzn(int itemId) {
        MediaStatus status = getMediaStatus();
        if (status == null) {
            return -1;
        }
        Integer index = status.getIndexById(itemId);
        return index == null ? -1 : index;
    }

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    abstract class zzb extends BaseImplementation.ApiMethodImpl<MediaChannelResult, zzn> {
        final BaseImplementation.ResultHolder<Status> zzjq = new BaseImplementation.ResultHolder<Status>() {
            @Override
            public void setResult(Status status) {
                zzb.this.setResult(new zzcy(zzb.this, status));
            }

            @Override
            public void setFailedResult(Status status) {
                setResult(status);
            }
        };

        zzb(GoogleApiClient client) {
            super(CLIENT_KEY, client);
        }

        abstract void zzb(zzn channel);

        @Override
        protected void doExecute(zzn channel) {
            zzb(channel);
        }

        @Override
        protected MediaChannelResult createFailedResult(Status status) {
            return new zzcy(this, status);
        }
    }
}
