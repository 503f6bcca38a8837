/*
 * Signs in, opens Home, then rewrites the user's subscription in the fake backend and reads which
 * screen, if any, the subscription guard starts in response. An expired or non-valid status, or an
 * expiry date in the past, leads to the reactivation screen with an expired extra. A valid status
 * without a date gives an invalid extra, and a valid future date starts nothing. The reactivation
 * and subscription screens are then started from the captured intents and checked through their
 * bindings, with Brazilian Portuguese resources selected by the Config qualifier.
 */
package br.com.landalia.activities;

import android.content.Intent;
import android.view.View;

import com.google.firebase.Backend;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.binding.ActivityReactiveSubscriptionBinding;
import app.binding.SubscriptionBinding;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;

import static br.com.landalia.activities.SignInTest.USER;
import static br.com.landalia.activities.SignInTest.binding;
import static br.com.landalia.activities.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The subscription guard with its reactivation screen, and the subscription screen. */
@Config(qualifiers = "pt-rBR")
public class SubscriptionTest extends AppTestCase {

    /**
     * Asserts that opening Home started nothing, so any later nextStarted result can only come
     * from the guard reacting to a write.
     */
    private HomeActivity home() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        assertNull(nextStarted());
        return home;
    }

    /** Sets the user's subscription and returns the screen the guard opened, if any. */
    private Intent subscription(Map<String, Object> landalia) {
        // With merge false the whole user document is replaced, so each call leaves only the email
        // and the given subscription, with no fields left over from an earlier call.
        Backend.write(USER, Map.of("email", EMAIL, "Subscriptions", Map.of("LandaLia", landalia)), false);
        idle();
        // Null means the guard accepted the subscription.
        return nextStarted();
    }

    /**
     * The expiry is relative to the current time, and minutes is a long so the product cannot
     * overflow; for example -1 gives a date 60000 ms in the past.
     */
    private static Map<String, Object> expiring(String status, long minutes) {
        return Map.of("status", status,
                "data", Map.of("expires_date", new Timestamp(new Date(System.currentTimeMillis() + minutes * 60000))));
    }

    @Test
    public void expiredSubscriptionOpensReactivationScreen() throws Exception {
        HomeActivity home = home();
        // An expired status with no date at all is enough to trip the guard.
        Intent next = subscription(Map.of("status", "expired"));
        assertEquals(ReactiveSubscriptionActivity.class.getName(), started(next));
        assertTrue(next.hasExtra("alert_expired_subscription"));
        // The guard finishes Home, so the user cannot return to it with the back button.
        assertTrue(home.isFinishing());

        ReactiveSubscriptionActivity reactive = start(ReactiveSubscriptionActivity.class, next);
        ActivityReactiveSubscriptionBinding b = binding(reactive);
        assertEquals(View.VISIBLE, b.cardExpired.getVisibility());
        assertEquals(View.GONE, b.cardInvalid.getVisibility());
        // The screen shows the signed-in address upper-cased.
        assertEquals("ALUNA@EXAMPLE.COM", b.tvUserEmail.getText().toString());
        b.btnTerms.performClick();
        idle();
        assertEquals("https://app.example.com/politica-de-privacidade", nextStarted().getDataString());
        b.layoutBtSupport.performClick();
        idle();
        assertEquals("https://app.example.com/suporte", nextStarted().getDataString());
        b.btnLogout.performClick();
        // Logout returns to login and signs the user out of the auth instance.
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void guardChecksStatusThenExpiryDate() throws Exception {
        home();
        // The status is checked before the date: a valid status one minute ahead passes, one
        // minute behind fails, and a canceled status fails even with a date 600 minutes ahead.
        // Valid with 600 minutes then passes again, so the guard does not stay tripped after a
        // failure.
        assertNull(subscription(expiring("valid", 1)));
        assertTrue(subscription(expiring("valid", -1)).hasExtra("alert_expired_subscription"));
        assertTrue(subscription(expiring("canceled", 600)).hasExtra("alert_expired_subscription"));
        assertNull(subscription(expiring("valid", 600)));
        // A valid status whose data has no expires_date is treated as an invalid signature rather
        // than as expired.
        Intent invalid = subscription(Map.of("status", "valid", "data", Map.of("plan_label", "sem data")));
        assertTrue(invalid.hasExtra("alert_invalid_signature"));

        ActivityReactiveSubscriptionBinding b = binding(start(ReactiveSubscriptionActivity.class, invalid));
        // The invalid extra shows only the invalid card, the reverse of the expired case.
        assertEquals(View.VISIBLE, b.cardInvalid.getVisibility());
        assertEquals(View.GONE, b.cardExpired.getVisibility());
    }

    @Test
    public void subscriptionScreenFromFourthTab() throws Exception {
        HomeActivity home = home();
        // 5 March 2030, noon UTC
        Backend.write(USER, Map.of("Subscriptions", Map.of("LandaLia", Map.of("data",
                Map.of("expires_date", new Timestamp(1898942400L, 0))))), true);
        idle();
        // The subscription button only exists once the fourth tab's content is shown, hence the
        // click and idle first.
        home.findViewById(R.id.navigation_tab_4).performClick();
        idle();
        home.findViewById(R.id.btn_subscription).performClick();
        Intent next = nextStarted();
        assertEquals(SubscriptionActivity.class.getName(), started(next));

        SubscriptionActivity screen = start(SubscriptionActivity.class, next);
        SubscriptionBinding b = binding(screen);
        // Plan, period, payment and price are not part of the written data; only the renewal date
        // comes from the stored expiry, formatted as day/month/year.
        assertEquals("LANDALIA MENSAL", b.planText.getText().toString());
        assertEquals("MENSAL", b.periodText.getText().toString());
        assertEquals("05/03/2030", b.renovationText.getText().toString());
        assertEquals("Google Play", b.paymentText.getText().toString());
        assertEquals("R$ 29,90", b.priceText.getText().toString());
        // texts collects the benefit lines in layout order, so the order of the list is checked
        // too.
        assertEquals(List.of("Aulas ao vivo todos os dias", "Aulas gravadas para assistir quando quiser",
                "Cursos completos por tema", "Cancele quando quiser"), texts(b.benefitsLayout));
        b.manageSubscriptionButton.performClick();
        // The manage button opens the store's subscription page as a plain URL intent.
        assertEquals("https://play.google.com/store/account/subscriptions", nextStarted().getDataString());
    }
}
