/*
 * Base class for the screen tests. Before each test it resets the in-memory Backend, loads the
 * seed data, clears the EventRepository singleton and the alert overlay, and marks the network as
 * up. After each test it resets the Backend again. Backend answers and posted UI work run only
 * when the main looper is idled, so tests call idle() after every action. Helpers sign in the seed
 * account, start activities, take started intents, and read alerts and visible texts.
 */
package br.com.landalia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.Backend;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.alert.AlertOverlay;
import app.data.EventRepository;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric on the seed backend, online, with nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The credentials of the account in the seed file; signIn uses them, and tests type PASSWORD
     * into the login screens.
     */
    protected static final String EMAIL = "aluna@example.com";
    protected static final String PASSWORD = "landalia123";

    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // app must be set first, because setOnline below reads its ConnectivityManager.
        app = RuntimeEnvironment.getApplication();
        Backend.reset();
        Backend.loadSeedFile("stubs/seed.json");
        // INSTANCE outlives a single test in the same JVM, so its current event and event list are
        // cleared to keep one test's data out of the next.
        EventRepository.INSTANCE.setCurrent(null);
        EventRepository.INSTANCE.setEvents(null);
        setOnline(true);
        // Clearing the overlay means alert() cannot return an alert left over from an earlier
        // test.
        AlertOverlay.Companion.setAlertView(null);
    }

    @After
    public void stopBackend() {
        Backend.reset();
    }

    /**
     * Only callbacks registered so far receive the change. Going online or offline always reports
     * the same active network object, so the app tracks a single network.
     */
    protected void setOnline(boolean online) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) {
                callback.onAvailable(connectivity.getActiveNetwork());
            } else {
                callback.onLost(connectivity.getActiveNetwork());
            }
        }
    }

    /** Lets posted work and the backend's answers run, the clock moving on by the given time. */
    protected static void idle(long millis) {
        // The loop runs millis / 100 + 1 steps of 100 ms. idle(100) therefore moves the clock 200
        // ms and idle(2000) moves it 2100 ms. Short steps let work posted during one step with a
        // small delay still run inside the window.
        for (long done = 0; done <= millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static void idle() {
        idle(2000);
    }

    protected void signIn() {
        // The sign-in task is not checked. The following idle (600 ms of clock) is what lets it
        // complete before a test starts a screen.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, PASSWORD);
        idle(500);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and making it visible. The
        // idle that follows lets its first backend reads arrive.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        // Each call removes the oldest queued intent, so two calls return two different starts,
        // and the queue is empty when the result is null.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The text of the alert on screen (null when none), which is then dismissed. Read it within 5 s
     * of its showing, before its fade-out clears it.
     */
    protected static String alert() {
        View view = AlertOverlay.Companion.getAlertView();
        // The overlay is cleared before the text is read, so an immediate second call returns
        // null. Tests rely on this to assert that no new alert appeared.
        AlertOverlay.Companion.setAlertView(null);
        return view == null ? null : ((TextView) view.findViewById(R.id.tv_alert)).getText().toString();
    }

    /** The texts of the visible TextViews (buttons included) under a view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree. The visibility of
        // the given view's own parents is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are collected depth first in child order, and empty texts are left out, so
        // assertions can compare exact ordered lists.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
