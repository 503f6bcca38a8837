/*
 * Tests the onboarding screen and the paywall under the pt-BR locale. Views are reached through
 * each screen's binding, taken with the SignInTest helpers. Image requests are read back from the
 * tag Glide sets on an ImageView. Prices are driven by a fake BillingClient that answers every
 * call at once with OK. The tests cover the benefit list, the thumbnails, the countdown format,
 * the order of the input checks, phone reformatting, and how a trial period in the SKU becomes the
 * paywall's texts.
 */
package br.com.landalia.activities;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.alert.AlertOverlay;
import app.binding.OnboardingBinding;
import app.binding.PaywallBinding;
import app.purchase.PurchaseFlow;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;

import static br.com.landalia.activities.SignInTest.binding;
import static br.com.landalia.activities.SignInTest.field;
import static br.com.landalia.activities.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding, then the paywall with its texts and checks. */
@Config(qualifiers = "pt-rBR")
public class OnboardingPaywallTest extends AppTestCase {
    /**
     * The base address of the seed's event images; each assertion appends one file name to it.
     */
    private static final String IMAGES = "https://cdn.example.com/landalia/";

    /** The address Glide was asked to load into the view. */
    private static Object glideModel(ImageView view) throws Exception {
        // Glide keeps its request target under its own tag id on the view. The member named
        // "model" of that target is read through SignInTest.field.
        return field(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    @Test
    public void onboardingShowsBenefitsNextClassesAndCountdownThenPaywall() throws Exception {
        OnBoardingActivity onboarding = start(OnBoardingActivity.class);
        OnboardingBinding b = binding(onboarding);
        // texts() returns the benefit lines in layout order, so a reordered layout fails this
        // check.
        assertEquals(List.of("Aulas ao vivo todos os dias", "Aulas gravadas para assistir quando quiser",
                "Cursos completos por tema", "Cancele quando quiser"), texts(b.layoutBenefits));
        assertEquals(IMAGES + "yoga-iniciantes-event.jpg", glideModel(b.ivThumbnail));
        assertEquals(IMAGES + "pilates-solo-event.jpg", glideModel(b.ivThumbnail2));
        assertEquals(IMAGES + "meditacao-dormir-event.jpg", glideModel(b.ivThumbnail3));
        assertEquals(View.VISIBLE, b.countdown1.getVisibility());
        // The pattern accepts 29 or 30 minutes, so the check holds whatever second the countdown
        // has reached during setup and idling. The actual text is the failure message.
        assertTrue(b.countdown1.getText().toString(), b.countdown1.getText().toString().matches("(29|30):\\d\\d"));

        b.btnContinue.performClick();
        // The click only queues the paywall intent, and started() turns that intent into the class
        // name that is compared.
        assertEquals(PaywallActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void countdownShowsHoursOnlyWhenThereAreSome() {
        OnBoardingActivity onboarding = start(OnBoardingActivity.class);
        TextView hours = new TextView(onboarding);
        TextView minutes = new TextView(onboarding);
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s and shows as "01:02:05". 125,000 ms is 2
        // min 5 s; it has no hours and shows as "02:05".
        onboarding.startCountdown(hours, 3_725_000L);
        onboarding.startCountdown(minutes, 125_000L);
        // idle() runs only the tasks already due, without moving the clock, so the first text of
        // each countdown is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:02:05", hours.getText().toString());
        assertEquals("02:05", minutes.getText().toString());
        // idle(900) moves the clock 1,000 ms in ten steps, exactly one tick, so the hour countdown
        // drops to 01:02:04.
        idle(900);
        assertEquals("01:02:04", hours.getText().toString());
    }

    /** With no Play Store the plan has no price or trial, and a purchase ends in billing's alert. */
    @Test
    public void paywallWithoutPlayStoreStartsPurchaseToBillingAlert() throws Exception {
        // Robolectric has no Play Store, so no price or trial ever arrives for this paywall.
        PaywallActivity paywall = start(PaywallActivity.class);
        PaywallBinding b = binding(paywall);
        // The progress layout is already hidden even though no price came back.
        assertEquals(View.GONE, b.layoutProgress.getVisibility());
        assertEquals("Plano mensal com teste grátis", b.tvPlanTitle.getText().toString());
        assertEquals(View.VISIBLE, b.layoutNotrial.getVisibility());
        // The label is built as a prefix plus the price. With no price it ends in the bare prefix
        // and its trailing space.
        assertEquals("Assinar por ", b.btnPaywallButtonLabel.getText().toString());

        b.inputEmail.setText("nova@example.com");
        b.inputPhoneNumber.setText("11 91234-5678");
        b.btnPaywallButtonLabel.performClick();
        idle();
        // The alert joins a title and billing's error name with a newline. It is read after
        // idle(), once billing's failure has been posted.
        assertEquals("Algo deu errado\nSERVICE DISCONNECTED", alert());
    }

    /**
     * alert() also dismisses what it read, so each tap sees only its own message, and null means
     * the inputs passed the checks.
     */
    private static String tap(PaywallBinding b) {
        b.btnPaywallButtonLabel.performClick();
        return alert();
    }

    @Test
    public void paywallChecksEmailBeforePhone() throws Exception {
        PaywallActivity paywall = start(PaywallActivity.class);
        PaywallBinding b = binding(paywall);
        // The checks run in a fixed order, and each tap stops at the first failure: empty email,
        // invalid email, empty phone, invalid phone.
        assertEquals(paywall.getString(R.string.paywall_error_email_empty), tap(b));
        b.inputEmail.setText("nova@example");
        assertEquals(paywall.getString(R.string.paywall_error_email_invalid), tap(b));
        // Spaces around the address still get past the email checks, so the input is trimmed
        // before it is validated.
        b.inputEmail.setText(" nova@example.com ");
        assertEquals(paywall.getString(R.string.paywall_error_phone_empty), tap(b));
        b.inputPhoneNumber.setText("11 1234");
        assertEquals(paywall.getString(R.string.paywall_error_phone_invalid), tap(b));

        // A number the user types is rewritten in international form a second after typing stops.
        b.inputPhoneNumber.setText("11912345678");
        // idle(1100) moves the clock 1,200 ms, past the one-second pause after typing that starts
        // the rewrite.
        idle(1100);
        assertEquals("+55 11 91234-5678", b.inputPhoneNumber.getText().toString());
        // With valid inputs the click gives no message when the alert is read straight away.
        // Billing's answer has not yet been let run by the looper.
        assertNull(tap(b));
    }

    /** A Play Store that sells the one subscription described by the JSON. */
    private static BillingClient store(String skuJson) {
        // Every method reports OK or does nothing. The connection and SKU listeners are called
        // inside the call itself, so the paywall texts are already set when fetchSkuDetails
        // returns, and the assertions need no idle.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        return new BillingClient() {
            @Override public void startConnection(BillingClientStateListener listener) {
                listener.onBillingSetupFinished(ok);
            }
            @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
                try {
                    // The SkuDetails constructor parses JSON and declares a checked exception.
                    // That exception is rethrown as an AssertionError, so malformed test JSON
                    // fails the test.
                    listener.onSkuDetailsResponse(ok, List.of(new SkuDetails(skuJson)));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            @Override public boolean isReady() { return true; }
            @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
            @Override public BillingResult isFeatureSupported(String feature) { return ok; }
            @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return ok; }
            @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
            @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
            @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
            @Override public void endConnection() { }
            @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
            @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { }
            @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { }
        };
    }

    /**
     * The trial is an ISO 8601 period such as "P7D". price_amount_micros is 29,900,000, which is
     * R$ 29.90 once divided by 1,000,000.
     */
    private static String sku(String trial) {
        return "{\"productId\":\"monthly_subscription_7days\",\"type\":\"subs\",\"price\":\"R$ 29,90\","
                + "\"price_amount_micros\":29900000,\"price_currency_code\":\"BRL\",\"freeTrialPeriod\":\"" + trial + "\"}";
    }

    /** The price and trial the billing library reports, as the paywall shows them. */
    @Test
    public void paywallPriceAndTrialTexts() throws Exception {
        PaywallActivity paywall = start(PaywallActivity.class);
        PaywallBinding b = binding(paywall);
        // The paywall's nested class named "$setPlanTexts$1" is loaded by reflection and built
        // with this activity, so price answers can be sent straight to the live screen.
        PurchaseFlow.Companion.PriceCallback shown = (PurchaseFlow.Companion.PriceCallback)
                Class.forName(PaywallActivity.class.getName() + "$setPlanTexts$1")
                        .getDeclaredConstructor(PaywallActivity.class).newInstance(paywall);

        PurchaseFlow.Companion.fetchSkuDetails(store(sku("P7D")), "monthly_subscription_7days", shown);
        assertEquals("Assinar por R$ 29,90", b.btnPaywallButtonLabel.getText().toString());
        // The price field holds the micros amount as a float, 29,900,000 / 1,000,000 = 29.9,
        // compared with no tolerance.
        assertEquals(29.9f, (float) field(paywall, "price"), 0f);
        assertEquals(View.VISIBLE, b.layoutTrial.getVisibility());
        assertEquals(View.GONE, b.layoutNotrial.getVisibility());
        assertEquals("7 dias grátis", b.tvPlanDesc.getText().toString());
        assertEquals("Depois, R$ 29,90 por mês", b.tvPaywallPlanInfo.getText().toString());
        assertEquals("Experimente grátis por 7 dias: aulas ao vivo e gravadas.", b.tvText.getText().toString());
        assertEquals("Após o período de teste, a assinatura custa R$ 29,90 por mês e é renovada automaticamente."
                + " Cancele quando quiser na sua conta Google.", b.tvPaywallTerms.getText().toString());

        // "P2W" is two weeks, so the screen converts it to 7 × 2 = 14 days rather than showing
        // weeks.
        PurchaseFlow.Companion.fetchSkuDetails(store(sku("P2W")), "monthly_subscription_7days", shown);
        assertEquals("14 dias grátis", b.tvPlanDesc.getText().toString());
        assertEquals("Experimente grátis por 14 dias: aulas ao vivo e gravadas.", b.tvText.getText().toString());

        // An empty trial string counts as no trial. The trial layout becomes INVISIBLE, keeping
        // its space, and the no-trial layout is shown.
        PurchaseFlow.Companion.fetchSkuDetails(store(sku("")), "monthly_subscription_7days", shown);
        assertEquals(View.INVISIBLE, b.layoutTrial.getVisibility());
        assertEquals(View.VISIBLE, b.layoutNotrial.getVisibility());
        assertEquals("R$ 29,90 por mês", b.tvPlanNotrialInfo.getText().toString());
        assertEquals("Aulas ao vivo e gravadas, sem limite.", b.tvText.getText().toString());
        assertEquals("A assinatura custa R$ 29,90 por mês e é renovada automaticamente."
                + " Cancele quando quiser na sua conta Google.", b.tvPaywallTerms.getText().toString());
    }
}
