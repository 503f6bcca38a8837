/*
 * Opens the player the way the agenda does and checks the live page, the viewer reports, threaded
 * comments, the rating and reminder dialogs, sharing, the camera conference and back handling.
 * Live events go through the agenda fragment's openEvent, whose intent is captured. Soon events
 * are set as the repository's current event and the player is started directly. The fake backend
 * is both what the screens listen to and where the tests read writes back, so most steps click or
 * write, idle, then read. A test content provider stands in for the calendar, and close runs
 * pause, stop and destroy to show that listeners and timers end.
 */
package br.com.landalia.player;

import android.Manifest;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Backend;
import com.google.firebase.Timestamp;
import com.twilio.video.Video;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import agenda.AgendaFragment;
import app.data.DocumentWrapper;
import app.data.EventRepository;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;
import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.PlayerActivity;
import br.com.landalia.widgets.PlayerWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player opened from the agenda on a live (or soon) class. */
public class PlayerLiveTest extends AppTestCase {
    /**
     * The same string that ends SignInTest.USER; the player uses it as the document id under
     * Watching, Ratings and Conference.
     */
    static final String UID = "Qx4mT7aLw2RkP9sVb1NcZ8yHd3Fe";
    /**
     * User id of the second commenter used by the comment helper.
     */
    static final String PAULO = "Hn5bV8cX2zL4kJ7mQ1wE9rT3yU6i";
    static final String EVENTS = "Wellness-App/Content/Events/";
    static final String LIVE = EVENTS + "live-yoga";

    /** Signs in, opens Home (agenda tab) and the player on the event as the agenda does. */
    private PlayerActivity open(String id) {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // The agenda tab's fragment is found by tag "1", so that tag must stay as Home adds it.
        AgendaFragment agenda = (AgendaFragment) home.getSupportFragmentManager().findFragmentByTag("1");
        for (DocumentWrapper event : EventRepository.INSTANCE.getEvents()) {
            if (event.getDocumentId().equals(id)) {
                // A soon event returns early with a directly started player; a live event only
                // makes openEvent start an intent, which is picked up after the loop.
                if (event.getStatus().equals("soon")) {
                    EventRepository.INSTANCE.setCurrent(event);
                    return start(PlayerActivity.class);
                }
                agenda.openEvent(event);
            }
        }
        return start(PlayerActivity.class, nextStarted());
    }

    /** The comment row at a position, laid out (reply rows included) as the list would. */
    private static View row(PlayerActivity player, int position) {
        ListView list = player.binding.listview;
        // A null convertView makes the adapter build a new row each time, so a row fetched earlier
        // does not reflect later changes and callers fetch it again.
        View row = list.getAdapter().getView(position, null, list);
        // Measuring at 1080 px wide with an unspecified height and then laying out lets the nested
        // reply RecyclerView create its children; without it getChildAt would return null and
        // widths would be zero.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return row;
    }

    private static View reply(View row, int index) {
        // Only laid-out children are counted, so index follows display order of the reply rows in
        // the thread.
        return ((RecyclerView) row.findViewById(R.id.rv_children_comment_items)).getChildAt(index);
    }

    private static String commentId(PlayerActivity player, int position) {
        // The adapter's item at that position is a document wrapper, so the id identifies the
        // comment document shown there.
        return ((PlayerActivity.CommentAdapter) player.binding.listview.getAdapter()).getItem(position).getDocumentId();
    }

    private static void send(PlayerActivity player, String text) {
        player.binding.includePlayerCommentEditbox.inputComment.setText(text);
        player.binding.includePlayerCommentEditbox.btnSendComment.performClick();
        // Idle lets the write reach the backend and its listener refresh the list before the
        // caller reads rows.
        idle();
    }

    /** Closes the player as the system does: pause, stop and destroy. */
    static void close(PlayerActivity player) {
        // Instrumentation runs the lifecycle callbacks directly, matching what the system does
        // when the player is closed.
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(player);
        system.callActivityOnStop(player);
        system.callActivityOnDestroy(player);
        idle();
    }

    /** A comment by Paulo, made some minutes ago. */
    private static Map<String, Object> comment(String text, int minutes, String parent) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", PAULO);
        data.put("firstName", "Paulo");
        data.put("lastName", "Rocha");
        data.put("text", text);
        // The 60000L literal makes the product a long; with int arithmetic it would overflow past
        // 35791 minutes (2147483647 / 60000).
        data.put("date", new Date(System.currentTimeMillis() - minutes * 60000L));
        // Without parentCommentId the comment is top-level.
        if (parent != null) {
            data.put("parentCommentId", parent);
        }
        return data;
    }

    @Test
    public void liveClassShowsItsPageAndReportsWatchingEvery30Seconds() {
        // Online is reset to 0 so that the 1 read later can only come from this viewer's first
        // report.
        Backend.write(LIVE, Collections.singletonMap("online", 0L), true);
        PlayerActivity player = open("live-yoga");

        PlayerWebView web = (PlayerWebView) player.binding.webviewContainer.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://live.example.com/landalia/yoga-amanhecer/?t="));
        // The WebView shadow loads nothing, so the page-finished callback is invoked by hand to
        // run the player's ready path.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The extra time lets the delayed spinner hide and the play button turn selected.
        idle(1100);
        assertEquals(View.GONE, player.binding.spinnerVideo.getVisibility());
        assertTrue(player.binding.btnPlay.isSelected());

        // the first report made the server count this viewer; the agenda's list brings the count
        assertEquals(1L, Backend.read(LIVE).get("online"));
        assertEquals("1 assistindo", player.binding.tvNumonline.getText().toString());
        assertEquals(View.VISIBLE, player.binding.tvNumonline.getVisibility());

        // Deleting the watching document shows that reporting repeats: it stays absent through 24
        // seconds and is written again within 3 more, when the next periodic report runs.
        Backend.delete(LIVE + "/Watching/" + UID);
        idle(24000);
        assertNull(Backend.read(LIVE + "/Watching/" + UID));
        idle(3000);
        assertNotNull(Backend.read(LIVE + "/Watching/" + UID));
    }

    @Test
    public void commentsAreSentRepliedToAndDeleted() {
        PlayerActivity player = open("live-yoga");
        View row = row(player, 0);
        // The seeded data gives a top-level comment at position 0 with one reply, which shows
        // delete for its own author.
        assertTrue(texts(row).containsAll(Arrays.asList("Paulo Rocha", "Bom dia! Primeira aula da semana.", "Responder")));
        assertTrue(texts(reply(row, 0)).containsAll(Arrays.asList("Marina Alves", "Bom dia, Paulo!", "Excluir")));
        // A reply row must fill its parent's width after layout.
        assertEquals(((View) reply(row, 0).getParent()).getWidth(), reply(row, 0).getWidth());

        // Leading and trailing spaces are trimmed, the input is cleared and the new comment
        // becomes the newest row, pushing the seeded one to position 1.
        send(player, "  Olá turma ");
        assertTrue(texts(row(player, 0)).contains("Olá turma"));
        assertEquals("", player.binding.includePlayerCommentEditbox.inputComment.getText().toString());

        // Answering sets the answering-to label, and the next send becomes a reply under that row
        // instead of a new top-level comment.
        row(player, 1).findViewById(R.id.tv_comment_btn_answer).performClick();
        assertEquals("Respondendo a Paulo Rocha", player.binding.includePlayerCommentEditbox.tvAnsweringTo.getText().toString());
        send(player, "Vamos juntos");
        row = row(player, 1);
        assertTrue(texts(reply(row, 0)).contains("Vamos juntos"));
        // The parent row keeps its own text when a reply is added under it.
        assertTrue(texts(row).contains("Bom dia! Primeira aula da semana."));

        reply(row, 0).findViewById(R.id.tv_comment_btn_delete).performClick();
        idle();
        assertFalse(texts(row(player, 1)).contains("Vamos juntos"));
        // Three documents remain, the two seeded ones and the new top-level comment, so delete
        // removes the reply from the backend and not only from the list.
        assertEquals(3, Backend.list(LIVE + "/Comments").size());
    }

    @Test
    public void commentControlsFollowTheEventsCommentsFlag() {
        // The flag is set before opening, then flipped with a merge write to show the player
        // follows the event document live.
        Backend.write(LIVE, Collections.singletonMap("comments_disable", true), true);
        PlayerActivity player = open("live-yoga");
        assertEquals(View.GONE, player.binding.includePlayerCommentBar.clCommentBarText.getVisibility());
        // With comments disabled the reply button is hidden on existing rows as well as the
        // comment bar.
        assertFalse(texts(row(player, 0)).contains("Responder"));

        Backend.write(LIVE, Collections.singletonMap("comments_disable", false), true);
        idle();
        assertEquals(View.VISIBLE, player.binding.includePlayerCommentBar.clCommentBarText.getVisibility());
        assertTrue(texts(row(player, 0)).contains("Responder"));
    }

    @Test
    public void ratingIsSentOnceAndDisablesTheLikeButton() {
        PlayerActivity player = open("live-yoga");
        player.binding.btnIconLike.performClick();
        idle();
        // The rating dialog is a fragment found by the tag "Rating".
        View rating = player.getSupportFragmentManager().findFragmentByTag("Rating").requireView();
        // A dislike with two reasons; the stored reasons are checked as keys in that order.
        rating.findViewById(R.id.btn_dislike).performClick();
        rating.findViewById(R.id.btn3).performClick();
        rating.findViewById(R.id.btn5).performClick();
        rating.findViewById(R.id.btn_event_rating).performClick();
        // The extra time covers the send and the dialog's dismissal.
        idle(1500);

        Map<String, Object> sent = Backend.read(LIVE + "/Ratings/" + UID);
        assertEquals(false, sent.get("like"));
        assertEquals(Arrays.asList("video", "duracao"), sent.get("reason"));
        assertNull(player.getSupportFragmentManager().findFragmentByTag("Rating"));
        assertFalse(player.binding.btnIconLike.isEnabled());
        // A freshly started player also finds the existing rating and keeps the button disabled,
        // so a user can rate an event only once.
        assertFalse(start(PlayerActivity.class).binding.btnIconLike.isEnabled());
    }

    @Test
    public void ratingLeftWhileItIsSentStillDisablesTheLikeButton() {
        PlayerActivity player = open("live-yoga");
        player.binding.btnIconLike.performClick();
        idle();
        View rating = player.getSupportFragmentManager().findFragmentByTag("Rating").requireView();
        rating.findViewById(R.id.btn_like).performClick();
        rating.findViewById(R.id.btn1).performClick();
        rating.findViewById(R.id.btn_event_rating).performClick();
        // Tapping the backdrop dismisses the dialog while the rating is still being sent;
        // executing pending transactions removes it at once, so the send result arrives after the
        // fragment is gone and must still reach the activity's button.
        rating.findViewById(R.id.blur_rating_box).performClick();
        player.getSupportFragmentManager().executePendingTransactions();
        idle(1500);

        assertEquals(true, Backend.read(LIVE + "/Ratings/" + UID).get("like"));
        assertFalse(player.binding.btnIconLike.isEnabled());
    }

    /** Takes the calendar inserts (Robolectric has no calendar provider). */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static and shared by every instance, so each test clears it before use.
         */
        static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row always has two values, so MatrixCursor.addRow throws unless the query asks
            // for exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, "Agenda"});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Ids are 1, 2, … by insert count, so the first insert, the event, gets id 1, which
            // the alarm insert then refers to.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void reminderConfirmsAndAddsTheClassToTheCalendar() {
        CalendarProvider.inserted.clear();
        // Registers the provider under the calendar authority so the app's calendar calls reach
        // it.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Calendar permissions are granted first so confirming goes straight to the inserts
        // without a permission request.
        PlayerActivity player = open("soon-yoga");
        View reminder = player.getSupportFragmentManager().findFragmentByTag("Reminder").requireView();
        // The dialog shows the seeded count of 12; confirming raises the stored count to 13.
        assertTrue(texts(reminder).contains("12 confirmados"));
        reminder.findViewById(R.id.btn_reminder_confirm).performClick();
        idle();

        assertEquals(13L, Backend.read(EVENTS + "soon-yoga").get("confirms"));
        long start = ((Timestamp) Backend.read(EVENTS + "soon-yoga").get("date")).toDate().getTime();
        ContentValues event = CalendarProvider.inserted.get(0);
        assertEquals("LandaLia: Yoga para iniciantes", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The event lasts 45 minutes: 45 × 60000 = 2700000 ms after the stored start.
        assertEquals(start + 45 * 60000, (long) event.getAsLong(CalendarContract.Events.DTEND));
        // Calendar id 7 is the one the provider's query row returns.
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        ContentValues alarm = CalendarProvider.inserted.get(1);
        // The alarm refers to event id 1, the id the provider returned for the event insert, and
        // fires 15 minutes ahead.
        assertEquals(1, (int) alarm.getAsInteger(CalendarContract.Reminders.EVENT_ID));
        assertEquals(15, (int) alarm.getAsInteger(CalendarContract.Reminders.MINUTES));

        assertFalse(reminder.findViewById(R.id.btn_reminder_confirm).isEnabled());
        // A newly started player still shows the confirm button disabled, so confirmation is
        // remembered per event.
        Fragment again = start(PlayerActivity.class).getSupportFragmentManager().findFragmentByTag("Reminder");
        assertFalse(again.requireView().findViewById(R.id.btn_reminder_confirm).isEnabled());
        // A permission result arriving after the confirmation must not enable the button again.
        again.onRequestPermissionsResult(4321, new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED,
                android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertFalse(again.requireView().findViewById(R.id.btn_reminder_confirm).isEnabled());
    }

    @Test
    public void reminderLeftWhileConfirmingStillAddsTheClassToTheCalendar() {
        CalendarProvider.inserted.clear();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PlayerActivity player = open("soon-yoga");
        View reminder = player.getSupportFragmentManager().findFragmentByTag("Reminder").requireView();
        reminder.findViewById(R.id.btn_reminder_confirm).performClick();
        // The backdrop tap closes the dialog while the confirmation is in progress.
        reminder.findViewById(R.id.blur_reminder_box).performClick();
        player.getSupportFragmentManager().executePendingTransactions();
        idle();

        assertNull(player.getSupportFragmentManager().findFragmentByTag("Reminder"));
        assertEquals(13L, Backend.read(EVENTS + "soon-yoga").get("confirms"));
        // Both the event and its alarm are still inserted after the dialog is gone.
        assertEquals(2, CalendarProvider.inserted.size());
        Fragment again = start(PlayerActivity.class).getSupportFragmentManager().findFragmentByTag("Reminder");
        assertFalse(again.requireView().findViewById(R.id.btn_reminder_confirm).isEnabled());
    }

    @Test
    public void shareOffersTheClassLinkInAChooser() {
        PlayerActivity player = open("live-yoga");
        player.binding.btnShare.performClick();
        idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Pratique comigo: Yoga ao amanhecer https://app.example.com/evento/live-yoga",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Assista Yoga ao amanhecer", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void cameraJoinsAndLeavesTheRoomAsTheConferenceDocumentSays() {
        // The camera permission is granted first so the click joins at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PlayerActivity player = open("live-yoga");
        String conference = LIVE + "/Conference/" + UID;
        player.binding.btnIconCamera.performClick();
        idle();
        assertEquals(true, Backend.read(conference).get("video_on"));
        assertEquals(View.VISIBLE, player.binding.cameraCardView.getVisibility());
        // Joining uses a room named after the event id, with the user's id as the only
        // participant.
        assertEquals(Collections.singletonList(UID), Video.participantsIn("live-yoga"));

        Timestamp ask = Timestamp.now();
        // A request_ack written to the conference document is echoed back as acked_request.
        Backend.write(conference, Collections.singletonMap("request_ack", ask), true);
        idle();
        assertEquals(ask, Backend.read(conference).get("acked_request"));

        // Turning video_on off in the backend, not in the app, makes the player leave the room.
        Backend.write(conference, Collections.singletonMap("video_on", false), true);
        idle();
        assertTrue(Video.participantsIn("live-yoga").isEmpty());
    }

    @Test
    public void fullscreenMuteAndBack() {
        PlayerActivity player = open("live-yoga");
        player.binding.btnFullscreen.performClick();
        // Fullscreen switches to landscape and hides layoutVideo; back restores portrait instead
        // of leaving the screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.binding.layoutVideo.getVisibility());
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.binding.layoutVideo.getVisibility());

        AudioManager audio = app.getSystemService(AudioManager.class);
        // Muting sets the music stream to 0 and the second click restores the earlier level of 7,
        // so the player keeps the level it had.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        player.binding.btnVolume.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.binding.btnVolume.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        player.binding.includePlayerCommentBar.clCommentBarText.performClick();
        assertEquals(View.VISIBLE, player.binding.includePlayerCommentEditbox.layout.getVisibility());
        // Back closes the open comment box first; only the next back finishes the player.
        player.onBackPressed();
        assertEquals(View.GONE, player.binding.includePlayerCommentEditbox.layout.getVisibility());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void closingThePlayerStopsItsCommentsListenerAndCountdown() {
        PlayerActivity player = open("live-yoga");
        int rows = player.binding.listview.getAdapter().getCount();
        close(player);
        // The comment is written after close, so an unchanged row count shows the comments
        // listener was removed.
        Backend.write(LIVE + "/Comments/late", comment("Cheguei", 0, null), false);
        idle();
        assertEquals(rows, player.binding.listview.getAdapter().getCount());

        PlayerActivity soon = open("soon-yoga");
        close(soon);
        // The countdown text is read after close and must stay the same for 3 seconds, showing its
        // timer stopped.
        String shown = soon.binding.tvCountdown.getText().toString();
        idle(3000);
        assertEquals(shown, soon.binding.tvCountdown.getText().toString());
    }

    @Test
    public void repliesAreThreadedNewestFirstUnderTheirTopLevelComment() {
        // One thread with replies 20 and 10 minutes old, and a reply whose parent id matches no
        // comment.
        Backend.write(LIVE + "/Comments/t1", comment("Alguém de SP?", 30, null), false);
        Backend.write(LIVE + "/Comments/r1", comment("Primeira resposta", 20, "t1"), false);
        Backend.write(LIVE + "/Comments/r2", comment("Segunda resposta", 10, "t1"), false);
        Backend.write(LIVE + "/Comments/o1", comment("Resposta perdida", 5, "apagado"), false);
        PlayerActivity player = open("live-yoga");

        // top-level comments newest first, then one hidden placeholder row
        assertEquals("c1", commentId(player, 0));
        assertEquals("t1", commentId(player, 1));
        assertEquals(3, player.binding.listview.getAdapter().getCount());
        // The placeholder row is invisible but still counted by the adapter.
        assertEquals(View.INVISIBLE, row(player, 2).getVisibility());
        View thread = row(player, 1);
        // Replies are newest first: the 10-minute reply comes before the 20-minute one.
        assertTrue(texts(reply(thread, 0)).contains("Segunda resposta"));
        assertTrue(texts(reply(thread, 1)).contains("Primeira resposta"));
        // The reply with no existing parent is not attached under the other top-level comment.
        assertFalse(texts(row(player, 0)).contains("Resposta perdida"));

        // answering a reply answers its thread
        reply(thread, 1).findViewById(R.id.tv_comment_btn_answer).performClick();
        // Answering a reply selects its thread's position, so the answer goes to the top-level
        // comment rather than nesting deeper.
        assertEquals(1, player.getSelectedPosition());
        send(player, "Eu!");
        assertEquals(3, ((RecyclerView) row(player, 1).findViewById(R.id.rv_children_comment_items)).getChildCount());
    }

    @Test
    public void timeAgoTextsGiveTheLargestUnitInTheUsersLanguage() throws Exception {
        PlayerActivity player = open("live-yoga");
        // formatTimeAgo is private, so it is reached by reflection and invoked on the open player.
        Method ago = PlayerActivity.class.getDeclaredMethod("formatTimeAgo", Date.class);
        ago.setAccessible(true);
        long now = System.currentTimeMillis();
        // The default locale is saved and restored in finally so the other tests keep their
        // language.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ENGLISH);
            // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second; only the largest unit, the day,
            // is shown.
            assertEquals(" 1 day ago", ago.invoke(player, new Date(now - 90061000L)));
            assertEquals(" 3 days ago", ago.invoke(player, new Date(now - 3 * 86400000L)));
            // The extra 500 ms keeps the elapsed time above the whole unit, so the count does not
            // round down to a smaller value.
            assertEquals(" 2 hours ago", ago.invoke(player, new Date(now - 7200000L - 500)));
            assertEquals(" 1 minute ago", ago.invoke(player, new Date(now - 61000L)));
            assertEquals(" 5 seconds ago", ago.invoke(player, new Date(now - 5000L - 100)));
            // A date in the future gives the smallest result, 1 second, rather than a negative
            // count.
            assertEquals(" 1 second ago", ago.invoke(player, new Date(now + 60000L)));
            Locale.setDefault(new Locale("es"));
            // Spanish wording puts the word for "ago" before the count.
            assertEquals(" hace 1 hora", ago.invoke(player, new Date(now - 3600000L - 500)));
            assertEquals(" hace 4 minutos", ago.invoke(player, new Date(now - 240000L - 500)));
            Locale.setDefault(new Locale("pt", "BR"));
            assertEquals(" há 2 dias", ago.invoke(player, new Date(now - 2 * 86400000L - 500)));
            // A zero elapsed time also gives 1 second, in the singular form.
            assertEquals(" há 1 segundo", ago.invoke(player, new Date(now)));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
