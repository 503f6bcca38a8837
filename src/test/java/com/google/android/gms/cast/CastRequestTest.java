/*
 * Checks three queue requests built on RemoteMediaPlayer (zzcp, zzcn and zzcm) against a four-item
 * queue loaded on the player's channel zzii, which is also the receiver's end. The test asserts
 * that a request naming an absent item, or asking for a move to the index the item already has,
 * succeeds with status 0 and sends nothing. A negative index is refused with 2001. Valid requests
 * reorder the queue, remove an item or make an item current. The client is always connected and
 * returns the main looper, and run executes each request directly on the channel, then idles that
 * looper so the result callback fires.
 */
package com.google.android.gms.cast;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The cast queue request classes: the index checks of the queue requests before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class CastRequestTest {
    /**
     * zzii on this player is both where requests are sent and where the queue is read from.
     */
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    /**
     * Reports itself as connected to every API; apart from getLooper, its members are no-ops or
     * return null or false.
     */
    private final GoogleApiClient client = new GoogleApiClient() {
        @Override
        public Looper getLooper() {
            // Result callbacks are delivered on this looper, and Robolectric runs them only when
            // the test idles it.
            return Looper.getMainLooper();
        }

        @Override public boolean hasConnectedApi(Api<?> api) { return true; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return null; }
        @Override public void connect() { }
        @Override public ConnectionResult blockingConnect() { return null; }
        @Override public ConnectionResult blockingConnect(long timeout, TimeUnit unit) { return null; }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { return null; }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isConnecting() { return false; }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    };

    /**
     * The request runs on the channel immediately, so its result is already set when the callback
     * is attached. A callback attached to a finished PendingResult is posted to the client's
     * looper, which idleMainLooper then runs. The answer stays null if no result was set.
     */
    private Status run(RemoteMediaPlayer.zzb request) throws Exception {
        Status[] answer = new Status[1];
        request.run(player.zzii);
        request.setResultCallback(result -> answer[0] = result.getStatus());
        ShadowLooper.idleMainLooper();
        return answer[0];
    }

    /**
     * Item ids in queue order, as the receiver reports them.
     */
    private List<Integer> queue() {
        List<Integer> ids = new ArrayList<>();
        for (MediaQueueItem item : player.getMediaStatus().getQueueItems()) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    @Test
    public void queueRequestsCheckTheItemAndIndexBeforeSending() throws Exception {
        // The receiver gives the four items ids 1 to 4, in load order.
        player.zzii.loadQueue(media("a"), media("b"), media("c"), media("d"));

        // There is no item 99, so the move succeeds as a no-op with status 0.
        assertEquals(0, run(new zzcp(player, client, 99, 1, null)).getStatusCode());
        // A negative newIndex is refused with status 2001 and a message naming the index.
        Status negative = run(new zzcp(player, client, 1, -3, null));
        assertEquals(2001, negative.getStatusCode());
        assertEquals("Invalid request: Invalid newIndex -3.", negative.getStatusMessage());
        // Item 2 is already at index 1, so nothing needs to move.
        assertEquals(0, run(new zzcp(player, client, 2, 1, null)).getStatusCode());
        // Removing an absent item also succeeds with nothing sent.
        assertEquals(0, run(new zzcn(player, client, 99, null)).getStatusCode());
        // Jumping to an absent item, even with a 10 ms position, likewise sends nothing.
        assertEquals(0, run(new zzcm(player, client, 99, 10L, null)).getStatusCode());
        // None of the five requests above reached the receiver.
        assertEquals(0, player.zzii.getRequests().size());

        // Item 1 moves to index 2: [1,2,3,4] becomes [2,3,4] once it is taken out, then [2,3,1,4]
        // once it is put back at index 2.
        run(new zzcp(player, client, 1, 2, null));
        assertEquals(Arrays.asList(2, 3, 1, 4), queue());
        // Item 4 moves to the front: [2,3,1,4] becomes [4,2,3,1].
        run(new zzcp(player, client, 4, 0, null));
        assertEquals(Arrays.asList(4, 2, 3, 1), queue());
        // Removing item 3 leaves [4,2,1].
        run(new zzcn(player, client, 3, null));
        assertEquals(Arrays.asList(4, 2, 1), queue());
        // Jumping to item 2 makes it the receiver's current item.
        run(new zzcm(player, client, 2, 10L, null));
        assertEquals(2, player.getMediaStatus().getCurrentItemId());
    }

    /**
     * The URL becomes the content id; the content type is always video/mp4.
     */
    private static MediaInfo media(String url) {
        return new MediaInfo.Builder(url).setContentType("video/mp4").build();
    }
}
