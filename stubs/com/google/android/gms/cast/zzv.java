// Stand-in for com.google.android.gms.cast.zzv (play-services-cast internals): the callback that
// zzw hands to the remote display service (internal.cast.zzdo) with its request. The service
// answers with onResult(statusCode), which completes the caller's task: done on 0, else failed
// with an ApiException of that status.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzv {
    private final TaskCompletionSource<Void> source;

    zzv(zzw call, TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void onResult(int statusCode) {
        TaskUtil.setResultOrApiException(new Status(statusCode), source);
    }
}
