/*
 * Drives the login and recover screens through their view bindings and checks the alert text, the
 * visibility of progress and reset boxes, the next started activity and what the fake backend
 * recorded. The binding is read from a private field by reflection. Each test reuses one started
 * screen and runs its steps in order: failing attempts come first and the success last, because a
 * successful sign-in finishes the screen.
 */
package br.com.landalia.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.Backend;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import app.alert.AlertOverlay;
import app.binding.ActivityLoginBinding;
import app.binding.ActivityRecoverBinding;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign in and the password-reset mail, with their alerts. */
public class SignInTest extends AppTestCase {
    /**
     * Document path of the signed-in user in the fake backend; the subscription tests import it to
     * write that user's subscription.
     */
    static final String USER = "Wellness-Users/Qx4mT7aLw2RkP9sVb1NcZ8yHd3Fe";

    /** A private field of the screen (its view binding, by default). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField only searches the runtime class itself and not its superclasses, so the
        // field must be declared on the screen's own class, or a NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type argument only fails later, as a
        // ClassCastException where the caller uses the result.
        return (T) field.get(owner);
    }

    static <T> T binding(Activity activity) throws ReflectiveOperationException {
        return field(activity, "binding");
    }

    static String started(Intent intent) {
        // A null intent (nothing was started) maps to null so it can be compared with
        // assertEquals; an intent without a component would still throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signInOpensHomeAfterWrongPasswordAndOfflineAlerts() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        // The spaces around the address check that the screen trims the email before it signs in.
        b.inputEmail.setText(" " + EMAIL + " ");
        b.inputPassword.setText("landalia");
        b.btnLogin.performClick();
        // Waits for the asynchronous sign-in answer before the alert is read.
        idle(300);
        assertEquals(login.getString(R.string.alert_error_wrong_password), alert());
        // The progress overlay must be hidden again after a failure, or the screen would stay
        // blocked.
        assertEquals(View.GONE, b.layoutProgress.getVisibility());

        // The wrong password is kept, so only the connection alert shows that the offline state
        // was detected first.
        setOnline(false);
        b.btnLogin.performClick();
        idle(300);
        assertEquals(login.getString(R.string.alert_connection_fail), alert());

        setOnline(true);
        b.inputPassword.setText(PASSWORD);
        b.btnLogin.performClick();
        idle();
        // A success starts Home, finishes the login screen and stamps lastLogin on the user's
        // document.
        assertEquals(HomeActivity.class.getName(), started(nextStarted()));
        assertTrue(login.isFinishing());
        assertNotNull(Backend.read(USER).get("lastLogin"));
    }

    @Test
    public void resetMailFromLoginAndRecover() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        b.btnLoginResetPassword.performClick();
        assertEquals(View.VISIBLE, b.scrollBox.getVisibility());
        b.inputResetEmail.setText("ninguem@example.com");
        b.btnResetPassword.performClick();
        idle(300);
        // An unknown address gives the not-found alert and leaves the reset box open so it can be
        // corrected.
        assertEquals(login.getString(R.string.alert_error_user_not_found), alert());
        assertEquals(View.VISIBLE, b.scrollBox.getVisibility());

        // The trailing space checks trimming again; the success alert names the trimmed address
        // and closes the box.
        b.inputResetEmail.setText(EMAIL + " ");
        b.btnResetPassword.performClick();
        idle(300);
        assertEquals("E-mail enviado\nEnviamos as instruções para redefinir a senha para " + EMAIL + ".", alert());
        assertEquals(View.GONE, b.scrollBox.getVisibility());

        RecoverActivity recover = start(RecoverActivity.class,
                new Intent(app, RecoverActivity.class).putExtra("user_email", EMAIL));
        ActivityRecoverBinding r = binding(recover);
        r.btnLoginResetPassword.performClick();
        r.inputResetEmail.setText(EMAIL);
        r.btnResetPassword.performClick();
        idle();
        // Only the two successful requests are recorded, in call order; the unknown-address
        // attempt is absent.
        assertEquals(List.of(EMAIL, EMAIL), Backend.passwordResetMails());
        assertEquals(View.GONE, r.scrollBox.getVisibility());
    }
}
