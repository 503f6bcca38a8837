/*
 * Robolectric tests of the home screen's agenda tab. They sign in, build HomeActivity, bind rows
 * straight from the list's adapter and tap the hit areas inside them, then read the started
 * intents and fragments. The repositories and AppState are process-wide, so each check reads them
 * right after the step that sets them.
 */
package agenda;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.Backend;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.data.EventRepository;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;
import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.PlayerActivity;
import br.com.landalia.activities.PlayerCountdown;
import model.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The agenda tab. */
public class AgendaTest extends AppTestCase {
    /**
     * Backend path prefix of event documents; the tests write under it to change an event beneath
     * an open screen.
     */
    private static final String EVENTS = "Wellness-App/Content/Events/";

    private ActivityController<HomeActivity> home;
    private ListView list;

    private void openHome() {
        signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        list = home.get().findViewById(R.id.listview);
    }

    /**
     * Binds a fresh row with no recycled view, then idles a second so that work the bind posts has
     * run before the row's texts are read.
     */
    private View row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        idle(1000);
        return row;
    }

    /**
     * Clicks the view with the given id inside a freshly bound row, then idles so the started
     * activity or fragment transaction is recorded.
     */
    private void tap(int position, int hit) {
        row(position).findViewById(hit).performClick();
        idle();
    }

    /**
     * The lifecycle callback is registered before setup so that it sees the spinner at the moment
     * the tab's view is created; the expected pair means the spinner is visible then and gone once
     * events load. The order checked is live, then soon, then recorded, and only the first row of
     * each group carries the group's title.
     */
    @Test
    public void agendaListsLiveSoonAndRecordedClassesUnderTheirTitlesAndOpensThem() {
        signIn();
        home = Robolectric.buildActivity(HomeActivity.class);
        List<Integer> spinner = new ArrayList<>();
        home.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                spinner.add(v.findViewById(R.id.spinner).getVisibility());
            }
        }, false);
        home.setup();
        idle();
        list = home.get().findViewById(R.id.listview);
        spinner.add(home.get().findViewById(R.id.spinner).getVisibility());
        assertEquals(List.of(View.VISIBLE, View.GONE), spinner);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((app.data.DocumentWrapper) list.getAdapter().getItem(i)).getDocumentId());
        }
        assertEquals(List.of("live-yoga", "live-meditacao", "soon-yoga", "soon-pilates", "soon-meditacao",
                "soon-pilates-2", "ondemand-meditacao", "ondemand-yoga", "ondemand-pilates"), ids);

        assertTrue(texts(row(0)).containsAll(List.of("Ao vivo", "Yoga ao amanhecer", "Ana Lima", "1 assistindo")));
        assertEquals(List.of("Meditação guiada", "Clara Dias"), texts(row(1)));
        View soon = row(2);
        assertTrue(texts(soon).containsAll(List.of("Em breve", "Yoga para iniciantes", "Ana Lima")));
        String countdown = ((TextView) soon.findViewById(R.id.soon_tv_countdown)).getText().toString();
        // Below an hour the countdown reads mm:ss, so this pattern accepts anything from 20:00 to
        // 29:59.
        assertTrue(countdown, countdown.matches("2\\d:\\d\\d"));
        assertFalse(texts(row(3)).contains("Em breve"));
        assertTrue(texts(row(3)).containsAll(List.of("Pilates", "Pilates de solo", "Bruno Costa")));
        assertTrue(texts(row(6)).containsAll(List.of("Aulas gravadas", "Respiração 4-7-8")));
        assertFalse(texts(row(7)).contains("Aulas gravadas"));

        tap(0, R.id.live_hit);
        assertEquals(PlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A soon class does not start the player: it becomes the current event and opens the
        // Reminder fragment, pushed on the back stack under that name.
        tap(3, R.id.hit);
        assertEquals("soon-pilates", EventRepository.INSTANCE.getCurrent().getDocumentId());
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag("Reminder"));
        assertEquals("Reminder", home.get().getSupportFragmentManager().getBackStackEntryAt(0).getName());
        tap(7, R.id.ondemand_hit);
        assertEquals("ondemand-yoga", EventRepository.INSTANCE.getCurrent().getDocumentId());
        assertEquals(PlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A pause and resume alone must not refresh the list; with reloadEvents set, exactly one
     * refresh happens and the flag is cleared. The player then follows live writes to its event:
     * the three flags hide the camera and like buttons and show the processing layout, and a
     * status of ondemand shows the Rating fragment.
     */
    @Test
    public void agendaReloadsOnRequestAndTellsTheOpenPlayerOfFlagsAndTheEndOfTheClass() {
        openHome();
        idle();
        int[] changes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        home.pause().resume();
        idle();
        assertEquals(0, changes[0]);
        AppState.INSTANCE.setReloadEvents(true);
        home.pause().resume();
        idle();
        assertFalse(AppState.INSTANCE.getReloadEvents());
        assertEquals(1, changes[0]);

        tap(0, R.id.live_hit);
        Intent started = nextStarted();
        // The recorded intent is started by hand so that the player runs inside this test.
        PlayerActivity player = start(PlayerActivity.class, started);
        View camera = player.findViewById(R.id.btn_icon_camera);
        View like = player.findViewById(R.id.btn_icon_like);
        View processing = player.findViewById(R.id.layout_processing);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE),
                List.of(camera.getVisibility(), like.getVisibility(), processing.getVisibility()));
        Backend.write(EVENTS + "live-yoga", Map.of("camera_disable", true, "rating_disable", true, "processing", true), true);
        idle();
        assertEquals(List.of(View.GONE, View.GONE, View.VISIBLE),
                List.of(camera.getVisibility(), like.getVisibility(), processing.getVisibility()));

        Backend.write(EVENTS + "live-yoga", Collections.singletonMap("status", "ondemand"), true);
        idle();
        assertNotNull(player.getSupportFragmentManager().findFragmentByTag("Rating"));
    }

    @Test
    public void countdownShowsMinutesAndSecondsUnderAnHourAndHoursFromAnHour() {
        TextView text = new TextView(app);
        PlayerCountdown countdown = new PlayerCountdown(0, text);
        // 59 minutes 59 seconds is 3,599,000 ms, one second under an hour, so only minutes and
        // seconds are shown.
        countdown.onTick(59 * 60_000 + 59_000);
        assertEquals("59:59", text.getText().toString());
        countdown.onTick(5_000);
        assertEquals("00:05", text.getText().toString());
        // Exactly 3,600,000 ms switches the display to hours.
        countdown.onTick(3_600_000);
        assertEquals("01:00:00", text.getText().toString());
        // 36,123,999 ms is 10 h 2 min 3.999 s; the leftover 999 ms is dropped, not rounded, giving
        // 10:02:03.
        countdown.onTick(10 * 3_600_000 + 2 * 60_000 + 3_999);
        assertEquals("10:02:03", text.getText().toString());
    }
}
