/*
 * Tests AlertOverlay on a bare ConstraintLayout. The first test maps each failed Firebase task to
 * an alert text, read back through alert(). The second shows alerts in a real activity and checks
 * how they are formatted, replaced, timed out and swiped away.
 */
package app.alert;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import br.com.landalia.AppTestCase;
import br.com.landalia.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** AlertOverlay's alerts: error codes to texts, and the "title\nmessage" alert shown one at a time. */
public class AlertOverlayTest extends AppTestCase {
    /**
     * Mimics Firebase's internal-error message, which embeds the server's JSON reply; %s takes the
     * server message.
     */
    private static final String INTERNAL = "An internal error has occurred. [ {\"error\": {\"code\": 400, \"message\": \"%s\"}} ]";

    private ConstraintLayout layout;

    @Before
    public void emptyLayout() {
        // A fresh layout per test keeps alerts from one case out of the next.
        layout = new ConstraintLayout(app);
    }

    /**
     * Feeds an already failed task to showAuthError and returns the alert text it produced, or
     * null when there is none.
     */
    private String authError(Exception e) {
        AlertOverlay.Companion.showAuthError(app, layout, Tasks.forException(e));
        return alert();
    }

    /**
     * Same as authError but goes through showTaskError; the last block checks that it maps errors
     * the same way.
     */
    private String taskError(Exception e) {
        AlertOverlay.Companion.showTaskError(app, layout, Tasks.forException(e));
        return alert();
    }

    @Test
    public void errorsMapToTheirAlerts() {
        String connection = app.getString(R.string.alert_connection_fail);
        // A known auth error code maps to its own string.
        assertEquals(app.getString(R.string.alert_error_wrong_password),
                authError(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid.")));
        // An unknown code falls back to the generic text, with the code itself in parentheses.
        assertEquals("Erro inesperado\nNão foi possível concluir a operação (código ERROR_NEW_CODE).",
                authError(new FirebaseAuthException("ERROR_NEW_CODE", "?")));
        assertEquals(connection, authError(new FirebaseNetworkException("timeout")));
        // Internal errors carry the server's JSON: its message names the alert, its code fills unknown ones.
        assertEquals(app.getString(R.string.alert_error_user_not_found),
                authError(new FirebaseException(String.format(INTERNAL, "EMAIL_NOT_FOUND"))));
        // Only the part of the server message before the colon decides the alert, so the trailing
        // text is ignored.
        assertEquals(app.getString(R.string.alert_error_too_many_attempts_try_later),
                authError(new FirebaseException(String.format(INTERNAL, "TOO_MANY_ATTEMPTS_TRY_LATER : Try later."))));
        assertEquals("Erro inesperado\nNão foi possível concluir a operação (código 400).",
                authError(new FirebaseException(String.format(INTERNAL, "QUOTA_EXCEEDED"))));
        // An internal error about an unresolvable host is treated as a lost connection.
        assertEquals(connection, authError(new FirebaseException(
                "An internal error has occurred. [ Unable to resolve host \"www.googleapis.com\" ]")));
        // A message that matches no rule is shown unchanged.
        assertEquals("Falhou\nOutra causa", authError(new FirebaseException("Falhou\nOutra causa")));
        // Exceptions that are not Firebase ones produce no alert at all.
        assertNull(authError(new IllegalStateException("not Firebase")));

        assertEquals(app.getString(R.string.alert_error_invalid_email),
                taskError(new FirebaseAuthException("ERROR_INVALID_EMAIL", "badly formatted")));
        assertEquals(app.getString(R.string.alert_error_wrong_password),
                taskError(new FirebaseException(String.format(INTERNAL, "INVALID_PASSWORD"))));
        assertEquals(connection, taskError(new FirebaseNetworkException("timeout")));
    }

    @Test
    public void alertShowsTitleAndMessageOneAtATime() {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        // Bold and strike markers are removed and only the first two lines are kept, so the third
        // line is dropped.
        AlertOverlay.Companion.showAlert(app, layout, "**Aviso**\nTexto ~~antigo~~ novo\nlinha a mais");
        View first = AlertOverlay.Companion.getAlertView();
        assertEquals("Aviso\nTexto antigo novo", ((TextView) first.findViewById(R.id.tv_alert)).getText().toString());

        // While an alert is shown, a second one does not add another view: the layout still holds
        // one child.
        AlertOverlay.Companion.showAlert(app, layout, "Outro\naviso");
        assertEquals(1, layout.getChildCount());

        // Faded out after 5 s, or swiped up, an alert leaves the layout.
        idle(5500);
        assertNull(AlertOverlay.Companion.getAlertView());
        assertEquals(0, layout.getChildCount());
        AlertOverlay.Companion.showAlert(app, layout, "Outro\naviso");
        View second = AlertOverlay.Companion.getAlertView();
        assertEquals("Outro\naviso", ((TextView) second.findViewById(R.id.tv_alert)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // Down at y 400, move to 250, up at 100: a 300 px drag upward within 40 ms.
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, 250, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10, 100, 0));
        idle(500);
        assertNull(AlertOverlay.Companion.getAlertView());
        assertEquals(0, layout.getChildCount());
    }
}
