// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient
// (play-services-cast-framework): a CastSession's media requests to its device's receiver
// (internal.zzn). load sends the media with the options' autoplay and play position; seek sends the
// seek options; each returns a PendingResult (served play-services-base) that the receiver's answer
// completes. getMediaStatus is the receiver's report.
package com.google.android.gms.cast.framework.media;

import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONObject;

public class RemoteMediaClient {
    private final zzn channel;

    public RemoteMediaClient(zzn channel) {
        this.channel = channel;
    }

    /**
     * Only the options' autoplay and play position reach the request, and their playback rate and
     * custom data are dropped, whereas the Cast SDK's load sends them on; no main-thread check is
     * made either, where the SDK throws IllegalStateException.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        Request request = new Request();
        channel.zza(request.tracker, new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(options.getAutoplay())
                .setCurrentTime(options.getPlayPosition())
                .build());
        return request;
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        Request request = new Request();
        channel.zza(request.tracker, options);
        return request;
    }

    public MediaStatus getMediaStatus() {
        return channel.getMediaStatus();
    }

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    private static final class Request extends BasePendingResult<MediaChannelResult> {
        final BaseImplementation.ResultHolder<Status> tracker = new BaseImplementation.ResultHolder<Status>() {
            @Override
            public void setResult(Status status) {
                Request.this.setResult(createFailedResult(status));
            }

            @Override
            public void setFailedResult(Status status) {
                setResult(status);
            }
        };

        Request() {
            super(Looper.getMainLooper());
        }

        // The result of a request is the receiver's status; the receiver sends no custom data back.
        @Override
        protected MediaChannelResult createFailedResult(final Status status) {
            return new MediaChannelResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public JSONObject getCustomData() {
                    return null;
                }
            };
        }
    }
}
