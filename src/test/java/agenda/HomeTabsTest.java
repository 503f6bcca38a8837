/*
 * Robolectric tests of the home screen's tabs and of a push opened from OneSignal. Helpers click a
 * bottom-navigation item and return the fragment container, bind list rows from the adapter to
 * find one by its text, and count the backend's live listeners through reflection. The recreation
 * tests swap a tab out and back through the back stack, then check that the rebuilt view neither
 * leaks listeners nor refreshes twice for one write.
 */
package agenda;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.Backend;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.alert.AlertOverlay;
import app.data.UserRepository;
import app.data.EventRepository;
import app.purchase.OneSignalSetup;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;
import br.com.landalia.activities.EditProfileActivity;
import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.LoginActivity;
import br.com.landalia.activities.PlayerActivity;
import br.com.landalia.activities.SubscriptionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home and its account tab, the categories and courses tabs, and an opened push. */
public class HomeTabsTest extends AppTestCase {
    /**
     * Backend path of the signed-in test user's document, which Home reads and writes.
     */
    private static final String USER = "Wellness-Users/Qx4mT7aLw2RkP9sVb1NcZ8yHd3Fe";

    private HomeActivity home() {
        signIn();
        return start(HomeActivity.class);
    }

    /**
     * Clicks a bottom-navigation item, idles so the fragment transaction runs, and returns the
     * container that shows the tab's view.
     */
    private static View tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
        return home.findViewById(R.id.nav_fragment);
    }

    /**
     * Class name of the next started intent's target, or null when nextStarted returns none.
     */
    private String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The row of a tab's list that shows the given text, bound as the list binds it. */
    private static View row(View tab, String text) {
        // Each row is bound fresh and idled 300 ms before its texts are checked; the first match
        // wins, and no match at all fails the test.
        ListView list = tab.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            idle(300);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The card of a row that shows the given title. */
    private static View card(View row, String title) {
        // Cards are the direct children of layoutscrollCard; the first one whose texts include the
        // title wins.
        ViewGroup layout = row.findViewById(R.id.layoutscrollCard);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (texts(layout.getChildAt(i)).contains(title)) {
                return layout.getChildAt(i);
            }
        }
        throw new AssertionError("no card shows " + title);
    }

    /** The backend's live snapshot listeners. */
    private static int listeners() throws ReflectiveOperationException {
        // Reads the size of Backend's private static watchers list by reflection; the tests
        // compare this count before and after a step rather than relying on its absolute value.
        Field field = Backend.class.getDeclaredField("watchers");
        field.setAccessible(true);
        return ((List<?>) field.get(null)).size();
    }

    /** Covers the shown tab with another fragment, then comes back to it from the back stack. */
    private static View recreated(HomeActivity home) throws ReflectiveOperationException {
        int listeners = listeners();
        // Replacing the tab with an empty fragment on the back stack destroys the tab's view;
        // popping brings the same fragment back and makes it build a new view.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_fragment, new Fragment())
                .addToBackStack(null).commit();
        idle();
        home.getSupportFragmentManager().popBackStack();
        idle();
        View tab = home.findViewById(R.id.nav_fragment);
        // The rebuilt view must have its adapter again and the spinner hidden, so it shows the
        // loaded data rather than starting empty.
        assertNotNull(((ListView) tab.findViewById(R.id.listview)).getAdapter());
        assertEquals(View.GONE, tab.findViewById(R.id.spinner).getVisibility());
        // the old view's listeners were removed with it
        assertEquals(listeners, listeners());
        return tab;
    }

    /** Counts the refreshes of a tab's list from now on. */
    private static int[] refreshes(View tab) {
        // An array gives the anonymous observer a counter it can change.
        int[] count = {0};
        ((ListView) tab.findViewById(R.id.listview)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                count[0]++;
            }
        });
        return count;
    }

    private static int cards(View row) {
        return ((ViewGroup) row.findViewById(R.id.layoutscrollCard)).getChildCount();
    }

    /**
     * Home stores the user document in UserRepository and writes a oneSignalId into the backend
     * copy without dropping other fields. The first three tabs add their fragments under the tags
     * 1 to 3. The account tab's name follows live writes to the document until Home is destroyed;
     * after that, a write no longer reaches UserRepository.
     */
    @Test
    public void homeKeepsTheUserDocumentSavesThePushIdAndOpensTheAccountScreens() {
        HomeActivity home = home();
        assertEquals("Marina", UserRepository.INSTANCE.get().getString("firstName"));
        Map<String, Object> user = Backend.read(USER);
        assertTrue(user.containsKey("oneSignalId"));
        assertEquals("Alves", user.get("lastName"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("1") instanceof AgendaFragment);
        tab(home, R.id.navigation_tab_2);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2") instanceof CategoryFragment);
        tab(home, R.id.navigation_tab_3);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("3") instanceof CoursesFragment);

        TextView name = tab(home, R.id.navigation_tab_4).findViewById(R.id.tv_user_name);
        assertEquals("Marina Alves", name.getText().toString());
        Backend.write(USER, Collections.singletonMap("firstName", "Bia"), true);
        idle();
        assertEquals("Bia", UserRepository.INSTANCE.get().getString("firstName"));
        assertEquals("Bia Alves", name.getText().toString());
        // Both buttons only start their screens; started reads each intent in turn.
        home.findViewById(R.id.btn_edit_profile).performClick();
        assertEquals(EditProfileActivity.class.getName(), started());
        home.findViewById(R.id.btn_subscription).performClick();
        assertEquals(SubscriptionActivity.class.getName(), started());

        // A destroyed home no longer listens to the user document.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        Backend.write(USER, Collections.singletonMap("firstName", "Lia"), true);
        idle();
        assertEquals("Bia", UserRepository.INSTANCE.get().getString("firstName"));
    }

    /**
     * The Yoga row shows the category's description, a day and time, the teacher line and its
     * recorded classes, but no live classes and no classes of another category.
     */
    @Test
    public void categoriesTabShowsEachCategoryWithItsRecordedClassesAndOpensOne() {
        View tab = tab(home(), R.id.navigation_tab_2);
        View yoga = row(tab, "Yoga");
        List<String> texts = texts(yoga);
        assertTrue(texts.toString(), texts.containsAll(List.of("Posturas, respiração e equilíbrio.", "SEG", "18:30", "com Ana Lima")));
        assertTrue(texts.contains("Yoga restaurativa"));
        assertTrue(!texts.contains("Yoga ao amanhecer") && !texts.contains("Pilates para a postura"));

        // A card click starts nothing at once: the player starts only after 300 ms of idling, with
        // the class made the current event.
        card(yoga, "Yoga restaurativa").performClick();
        assertNull(nextStarted());
        idle(300);
        assertEquals(PlayerActivity.class.getName(), started());
        assertEquals("ondemand-yoga", EventRepository.INSTANCE.getCurrent().getDocumentId());
    }

    /**
     * A single write to one of the category's classes must refresh the rebuilt list exactly once;
     * a second refresh would mean the old view's listener survived. The row still holds one card,
     * now with the new title.
     */
    @Test
    public void categoriesTabRecreatedFromTheBackStackShowsAnUpdatedClassOnce() throws Exception {
        HomeActivity home = home();
        tab(home, R.id.navigation_tab_2);
        View tab = recreated(home);
        int[] refreshes = refreshes(tab);
        // Yoga is the first category of three; the change reaches only its own events query
        Backend.write("Wellness-App/Content/Events/ondemand-yoga", Map.of("title", "Yoga restaurativa longa"), true);
        idle();
        assertEquals(1, refreshes[0]);
        View yoga = row(tab, "Yoga");
        assertEquals(1, cards(yoga));
        card(yoga, "Yoga restaurativa longa");

        // a new categories snapshot starts its events listeners in place of the earlier ones
        int listeners = listeners();
        Backend.write("Wellness-App/Content/Categories/yoga", Map.of("description", "Posturas."), true);
        idle();
        assertEquals(listeners, listeners());
    }

    /**
     * Same check for courses: after recreation, one class write reaches the list without
     * duplicates, the course still shows its two cards, and a collection write keeps the listener
     * count steady.
     */
    @Test
    public void coursesTabRecreatedFromTheBackStackShowsAnUpdatedClassOnce() throws Exception {
        HomeActivity home = home();
        tab(home, R.id.navigation_tab_3);
        View tab = recreated(home);
        int[] refreshes = refreshes(tab);
        Backend.write("Wellness-App/Content/Events/curso-respiracao-1", Map.of("title", "Respiração: etapa inicial"), true);
        idle();
        // each course's events listener refreshes once
        assertEquals(2, refreshes[0]);
        View breathing = row(tab, "Respiração consciente");
        assertEquals(2, cards(breathing));
        card(breathing, "Respiração: etapa inicial");

        // a new collections snapshot starts its events listeners in place of the earlier ones
        int listeners = listeners();
        Backend.write("Wellness-App/Content/Collections/coluna", Map.of("published", true), true);
        idle();
        assertEquals(listeners, listeners());
    }

    /**
     * An unpublished course and one of its classes are written before Home opens, and the shared
     * alert view is cleared so the final text check sees only the alert this test raises.
     */
    @Test
    public void coursesTabOpensAPublishedCourseAndAnnouncesAnUnpublishedOne() {
        Backend.write("Wellness-App/Content/Events/curso-coluna-1", Map.of("title", "Coluna: primeira etapa",
                "package", "course", "status", "ondemand", "teacher", Map.of("name", "Bruno Costa"),
                "collection", Map.of("id", "coluna")), false);
        AlertOverlay.Companion.setAlertView(null);
        View tab = tab(home(), R.id.navigation_tab_3);
        View breathing = row(tab, "Respiração consciente");
        // The published course lists both of its stages, has no soon badge and holds no class of
        // another course.
        assertTrue(texts(breathing).containsAll(List.of("Respiração: primeira etapa", "Respiração: segunda etapa")));
        assertTrue(!texts(breathing).contains("Em breve") && !texts(breathing).contains("Coluna: primeira etapa"));
        card(breathing, "Respiração: segunda etapa").performClick();
        idle(300);
        assertEquals(PlayerActivity.class.getName(), started());
        assertEquals("curso-respiracao-2", EventRepository.INSTANCE.getCurrent().getDocumentId());

        View spine = row(tab, "Coluna saudável");
        // The unpublished course is marked Em breve; tapping its class starts nothing and instead
        // shows the not-yet-available alert, with title and message joined by a newline.
        assertTrue(texts(spine).contains("Em breve"));
        card(spine, "Coluna: primeira etapa").performClick();
        idle(300);
        assertNull(nextStarted());
        assertTrue(texts(tab).contains("Curso ainda não disponível\nEste curso estará disponível em breve: Em breve."));
    }

    /**
     * Builds an opened-notification result whose payload carries only the given JSON as additional
     * data, the one part the handler reads.
     */
    private static OSNotificationOpenResult opened(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        return result;
    }

    /**
     * Signed out, the push leads to Login carrying the event id. Signed in, data without an
     * eventId starts nothing, and data with one gives Home the id; Home then starts the player for
     * that event and leaves the second tab enabled.
     */
    @Test
    public void openedPushLeadsToLoginOrThroughHomeToItsEvent() throws Exception {
        OneSignalSetup.NotificationOpenedHandler handler = new OneSignalSetup.NotificationOpenedHandler(app);
        handler.notificationOpened(opened("{\"eventId\":\"ondemand-yoga\"}"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ondemand-yoga", login.getStringExtra("deeplink_alert"));

        signIn();
        handler.notificationOpened(opened("{\"other\":1}"));
        assertNull(nextStarted());
        handler.notificationOpened(opened("{\"eventId\":\"ondemand-yoga\"}"));
        Intent intent = nextStarted();
        assertEquals("ondemand-yoga", intent.getStringExtra("deeplink_eventId"));

        HomeActivity home = start(HomeActivity.class, intent);
        assertEquals(PlayerActivity.class.getName(), started());
        assertEquals("ondemand-yoga", EventRepository.INSTANCE.getCurrent().getDocumentId());
        assertTrue(home.findViewById(R.id.navigation_tab_2).isEnabled());
    }
}
