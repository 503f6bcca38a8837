/*
 * Runs a recorded class end to end against a local HTTP server that stands in for the video host.
 * The server answers every request with the status and body held in fields, and the event written
 * to the backend links to a page on that server. openRecorded signs in, opens that event from the
 * agenda and waits until the player holds a media item. The tests then check which stream the
 * page's config picked, that closing the player drops ExoPlayer's volume receiver, and that a cast
 * session gets the same URL. The last test calls VideoUrlFetcher directly to check its two failure
 * paths.
 */
package br.com.landalia.player;

import android.media.AudioManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.Backend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import agenda.AgendaFragment;
import app.data.DocumentWrapper;
import app.data.EventRepository;
import br.com.landalia.AppTestCase;
import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.PlayerActivity;
import video.VideoInfo;
import video.VideoUrlCallback;
import video.VideoUrlFetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recorded class resolved through its video host, played and cast. */
public class PlayerRecordedTest extends AppTestCase {
    /**
     * Config reply with two progressive files, 360p and 540p; the first test expects the 540p one
     * to be chosen. Both URLs are only compared as strings by these tests.
     */
    private static final String CONFIG = "{\"request\":{\"files\":{\"progressive\":["
            + "{\"quality\":\"360p\",\"url\":\"http://127.0.0.1:9/v360.mp4\"},"
            + "{\"quality\":\"540p\",\"url\":\"http://127.0.0.1:9/v540.mp4\"}]}}}";

    /**
     * Created for each test on a port the system picks, so the page URL is only known once the
     * server is bound.
     */
    private HttpServer host;
    /**
     * Path and query of each request, in the order they arrived; the first test expects exactly
     * one.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * status and body are read on each request, so a test can change them between two fetches, as
     * the fetcher test does.
     */
    private int status = 200;
    private String body = CONFIG;

    @Before
    public void startVideoHost() throws Exception {
        // Port 0 makes the system pick a free port; a backlog of 0 leaves the queue length to the
        // system default.
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so every request is recorded and gets the same
        // answer.
        host.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is sent up front; in this API a length of 0 would mean a chunked reply,
            // which none of the bodies here need.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        host.start();
        // The event ondemand-yoga gets video.ondemand set to the page URL; openRecorded looks for
        // this document id.
        Backend.write("Wellness-App/Content/Events/ondemand-yoga", Collections.singletonMap("video",
                Collections.singletonMap("ondemand", videoPage())), true);
    }

    @After
    public void stopVideoHost() {
        // A delay of 0 stops the server without waiting for open exchanges.
        host.stop(0);
    }

    private String videoPage() {
        // The page id is 700101; the fetcher turns this URL into a request for
        // /video/700101/config, as the first test asserts.
        return "http://127.0.0.1:" + host.getAddress().getPort() + "/700101";
    }

    private PlayerActivity openRecorded() throws InterruptedException {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // The agenda fragment is looked up by the tag "1"; the cast fails if another fragment
        // holds that tag.
        AgendaFragment agenda = (AgendaFragment) home.getSupportFragmentManager().findFragmentByTag("1");
        for (DocumentWrapper event : EventRepository.INSTANCE.getEvents()) {
            if (event.getDocumentId().equals("ondemand-yoga")) {
                agenda.openEvent(event);
            }
        }
        // The intent the agenda started is used to start PlayerActivity, so the player gets the
        // event the app chose.
        PlayerActivity player = start(PlayerActivity.class, nextStarted());
        // Polls up to 100 times, sleeping 50 ms and then idling for 100 each time, so the fetch
        // has time to run. If no item arrives the player is still returned, and playing() then
        // fails its assertNotNull.
        for (int i = 0; i < 100 && player.binding.playerView.getPlayer().getCurrentMediaItem() == null; i++) {
            Thread.sleep(50);
            idle(100);
        }
        return player;
    }

    private static String playing(PlayerActivity player) {
        MediaItem item = player.binding.playerView.getPlayer().getCurrentMediaItem();
        assertNotNull(item);
        // The URI of the current item, as ExoPlayer was given it, query included.
        return item.playbackProperties.uri.toString();
    }

    @Test
    public void recordedClassPlaysThe540pStreamOfItsVideoPage() throws Exception {
        PlayerActivity player = openRecorded();
        // Exactly one request was made, and it went to the config path derived from the page id.
        assertEquals(Collections.singletonList("/video/700101/config"), asked);
        String url = playing(player);
        // Only the prefix is checked, because the value the app puts in the t parameter is not
        // fixed.
        assertTrue(url, url.startsWith("http://127.0.0.1:9/v540.mp4?t="));
        assertTrue(player.binding.playerView.getPlayer().getPlayWhenReady());

        // closing the screen releases the player, which stops listening for volume changes
        PlayerLiveTest.close(player);
        // The prefix match also catches inner classes of StreamVolumeManager, such as its
        // broadcast receiver.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(receiver.getBroadcastReceiver().getClass().getName().startsWith("com.google.android.exoplayer2.StreamVolumeManager"));
        }
    }

    @Test
    public void castSessionLoadsThePlayingVideoOnTheReceiver() throws Exception {
        // a fresh cast framework: players of earlier tests still listen on the shared one
        Field shared = CastContext.class.getDeclaredField("sharedInstance");
        shared.setAccessible(true);
        // The next shared() call then builds a new context, with no devices and no listeners.
        shared.set(null, null);
        CastDevice tv = new CastDevice("tv");
        // The device is added before the player opens, so the player starts with a device
        // available; startSession would throw for a device that was never added.
        CastContext.addDevice(tv);
        try {
            PlayerActivity player = openRecorded();
            AudioManager audio = app.getSystemService(AudioManager.class);
            // A volume of 6 is set first, so the drop to 0 after casting shows up as a change.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
            CastContext.startSession(tv);
            idle();

            // The receiver reports the media of its current item, which should be the URL the
            // local player had.
            MediaInfo media = tv.getReceiver().getMediaStatus().getMediaInfo();
            assertEquals(playing(player), media.getContentId());
            assertEquals("video/mp4", media.getContentType());
            // Once the session starts, the local music stream ends up at volume 0.
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        } finally {
            // In a finally block, so later tests see no device even when an assertion fails; this
            // also ends the session.
            CastContext.removeDevice(tv);
        }
    }

    @Test
    public void fetcherFailsOnAnHttpErrorAndOnABadConfig() throws Exception {
        // A 404 from the host must reach onFailure as an IOException.
        status = 404;
        assertTrue(fetchFailure() instanceof java.io.IOException);
        status = 200;
        // A 200 reply whose files object has no progressive array must fail with a JSONException.
        body = "{\"request\":{\"files\":{}}}";
        assertTrue(fetchFailure() instanceof org.json.JSONException);
    }

    private Throwable fetchFailure() throws InterruptedException {
        // The callback may run on another thread; the latch lets this thread wait for it, and the
        // one-element array carries the failure out of the anonymous class.
        CountDownLatch answered = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        VideoUrlFetcher.getInstance().fetch(videoPage(), null, new VideoUrlCallback() {
            @Override
            public void onSuccess(VideoInfo video) {
                answered.countDown();
            }

            @Override
            public void onFailure(Throwable throwable) {
                failure[0] = throwable;
                answered.countDown();
            }
        });
        // Waits at most 5 seconds, so a fetcher that never answers fails the test instead of
        // hanging it.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // This is null when onSuccess ran, which makes the caller's instanceof check fail.
        return failure[0];
    }
}
