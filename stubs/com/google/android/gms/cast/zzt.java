// Stand-in for com.google.android.gms.cast.zzt (play-services-cast internals): the callback that
// zzu hands to the remote display service (internal.cast.zzdo) with a start request. The service
// answers with onResult(statusCode), which completes the caller's task: done on 0, else failed
// with an ApiException of that status. The call and the client it is given are not needed for that.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.cast.zzdl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzt {
    private final TaskCompletionSource<Void> source;

    zzt(zzu call, TaskCompletionSource<Void> source, zzdl client) {
        this.source = source;
    }

    public void onResult(int statusCode) {
        TaskUtil.setResultOrApiException(new Status(statusCode), source);
    }
}
