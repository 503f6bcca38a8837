/*
 * Tests what follows a purchase from the paywall. buy() fills and submits a paywall, clears
 * billing's alert, then gives the purchase listener an OK purchase carrying the given token.
 * Server.markPurchasePaid decides whether the server treats a token as paid. An unpaid token stops
 * with the spinner hidden and no account created. A paid token for a new email creates and signs
 * in the account, with a valid subscription. A paid token for the seed email goes to Recover,
 * which signs in and stores the phone.
 */
package br.com.landalia.activities;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.Backend;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.Server;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.alert.AlertOverlay;
import app.binding.ActivityRecoverBinding;
import app.binding.PaywallBinding;
import app.purchase.PurchaseFlow;
import br.com.landalia.AppTestCase;

import static br.com.landalia.activities.SignInTest.USER;
import static br.com.landalia.activities.SignInTest.binding;
import static br.com.landalia.activities.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A purchase completed through the flow's listener, and Recover for a known buyer. */
@Config(qualifiers = "pt-rBR")
public class PurchaseTest extends AppTestCase {
    /**
     * Both tests expect this string to be stored in the user document exactly as typed.
     */
    private static final String PHONE = "+55 11 98765-4321";

    /**
     * Starts a purchase on the paywall (which billing, with no Play Store, answers with an alert),
     * then hands the listener the flow registered a purchase with the token, as Play would.
     */
    private PaywallBinding buy(String email, String token) throws Exception {
        PaywallActivity paywall = start(PaywallActivity.class);
        PaywallBinding b = binding(paywall);
        b.inputEmail.setText(email);
        b.inputPhoneNumber.setText(PHONE);
        b.btnPaywallButtonLabel.performClick();
        // Billing fails without a Play Store and shows its alert. Clearing it here keeps it out of
        // the later alert() checks.
        idle();
        AlertOverlay.Companion.setAlertView(null);
        // The listener is read from a freshly built PurchaseFlow. The tests depend on that field
        // holding the listener that the paywall's click registered.
        PurchasesUpdatedListener listener = SignInTest.field(new PurchaseFlow(), "purchaseListener");
        // purchaseState 0 and acknowledged false describe a new, unacknowledged purchase. Only the
        // token changes between calls.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.3301-0001\",\"productId\":\"monthly_subscription_7days\","
                + "\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(purchase));
        return b;
    }

    @Test
    public void paidPurchaseSignsNewBuyerInAndUnpaidOneStops() throws Exception {
        PaywallBinding unpaid = buy("nova@example.com", "token-unpaid");
        // The spinner appears as soon as the listener gets the purchase, before the server has
        // answered.
        assertEquals(View.VISIBLE, unpaid.spinner.getVisibility());
        idle();
        // Once the server reports the token unpaid, the spinner is hidden, no screen is started
        // and no account exists for the email.
        assertEquals(View.GONE, unpaid.spinner.getVisibility());
        assertNull(nextStarted());
        assertNull(Backend.findAccount("nova@example.com"));

        // The token must be marked paid before the purchase reaches the listener. Marking it
        // afterwards would leave it unpaid.
        Server.markPurchasePaid("token-paid");
        buy("nova@example.com", "token-paid");
        idle();
        assertEquals(HomeActivity.class.getName(), started(nextStarted()));
        String uid = FirebaseAuth.getInstance().getUid();
        // The signed-in uid is the uid of the account created for the buyer's email.
        assertEquals(Backend.findAccount("nova@example.com").uid, uid);
        Map<String, Object> user = Backend.read("Wellness-Users/" + uid);
        assertEquals(PHONE, user.get("phone"));
        assertNotNull(user.get("lastLogin"));
        assertEquals("valid", ((Map<?, ?>) ((Map<?, ?>) user.get("Subscriptions")).get("LandaLia")).get("status"));
    }

    @Test
    public void knownBuyerIsSentToRecoverWhichSignsInAndStoresThePhone() throws Exception {
        Server.markPurchasePaid("token-aluna");
        // The seed file already has an account for EMAIL, so a paid purchase routes to Recover and
        // leaves nobody signed in.
        buy(EMAIL, "token-aluna");
        idle();
        Intent next = nextStarted();
        assertEquals(RecoverActivity.class.getName(), started(next));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        RecoverActivity recover = start(RecoverActivity.class, next);
        ActivityRecoverBinding b = binding(recover);
        // Recover fills the email field from the intent it was started with.
        assertEquals(EMAIL, b.inputEmail.getText().toString());
        b.inputPassword.setText(PASSWORD);
        b.btnLogin.performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), started(nextStarted()));
        assertTrue(recover.isFinishing());
        // The phone typed on the paywall is written to the user document only after Recover signs
        // in.
        assertEquals(PHONE, Backend.read(USER).get("phone"));
        assertNotNull(Backend.read(USER).get("lastLogin"));
    }
}
