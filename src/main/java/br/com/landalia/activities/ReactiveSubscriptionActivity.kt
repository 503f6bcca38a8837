/*
 * Shows a blocking subscription screen that loads the product id, fills in the user's email, plan
 * titles and price text, and then lets the user buy, open the policy or support links, or log out.
 * onCreate shows a touch-blocking progress overlay and asks PurchaseFlow for the product id. Only
 * when that id arrives does it build the UI, wire the buttons and remove the overlay, because the
 * price lookup and the purchase both read sku. The fields email, sku and price are filled by
 * separate asynchronous callbacks and are read together when the buy button is pressed.
 */
package br.com.landalia.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.alert.AlertOverlay
import app.binding.ActivityReactiveSubscriptionBinding
import app.data.UserRepository
import app.data.DocumentWrapper
import app.purchase.PurchaseFlow
import br.com.landalia.R
import br.com.landalia.services.MyApplication
import com.android.billingclient.api.BillingClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import androidx.core.content.ContextCompat

class ReactiveSubscriptionActivity : AppCompatActivity() {
    /**
     * Stays empty until the Firestore user document loads, and stays empty if that document has no
     * email field.
     */
    private var email: String = ""
    private var sku: String = ""
    /**
     * Stays 0f until onPriceLoaded runs, so a buy tap before then passes 0f to startPurchase.
     */
    private var price: Float = 0f

    private lateinit var binding: ActivityReactiveSubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReactiveSubscriptionBinding.inflate(layoutInflater)
        AlertOverlay.showImmersive(this, binding.root)
        // The overlay blocks all touches until hideProgress runs inside the sku callback.
        showProgress()
        PurchaseFlow.fetchMainProduct(object : PurchaseFlow.Companion.SkuCallback {
            override fun onSkuLoaded(inapp: String) {
                this@ReactiveSubscriptionActivity.sku = inapp
                setupUi()
                setupClickListeners()
                hideProgress()
            }
        })
    }

    private fun setupUi() {
        val extras = intent.extras
        // Expired is checked first, so when both extras are present only the expired card is
        // shown.
        when {
            extras != null && extras.getString("alert_expired_subscription") != null ->
                binding.cardExpired.visibility = View.VISIBLE
            intent.extras?.getString("alert_invalid_signature") != null ->
                binding.cardInvalid.visibility = View.VISIBLE
        }
        // Without a signed-in user the email fields are never filled and email stays empty.
        FirebaseAuth.getInstance().currentUser?.let { user ->
            FirebaseFirestore.getInstance().collection("Wellness-Users").document(user.uid).get()
                .addOnSuccessListener { snapshot ->
                    UserRepository.put(DocumentWrapper(snapshot))
                    val store = UserRepository.get()!!
                    this.email = if (store.getString("email") == null) "" else UserRepository.get()!!.getString("email").toString()
                    binding.tvUserEmail.text = this.email.uppercase()
                    binding.tvUserEmail2.text = this.email.uppercase()
                    // An empty email leaves the text blank, so both email views are hidden rather
                    // than shown empty.
                    binding.tvUserEmail.visibility = if (binding.tvUserEmail.text.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvUserEmail2.visibility = if (binding.tvUserEmail2.text.isEmpty()) View.GONE else View.VISIBLE
                }
        }
        run {
            // The string resource must contain a '*'. Text before the first '*' is shown in the
            // regular color, and text between the first and second '*' is shown in the accent
            // color after a space. Without a '*', index 1 throws.
            val plan = getString(R.string.paywall_featured_title)
            val accent = plan.split("*")[1]
            val plainText = plan.split("*")[0]
            val titleText = SpannableStringBuilder()
            val plainPart = SpannableString(AlertOverlay.renderMarkdown(this, plainText).toString())
            plainPart.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRegular)), 0, plainPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.append(plainPart)
            titleText.append(SpannableString(" "))
            val spannableAccent = SpannableString(AlertOverlay.renderMarkdown(this, accent).toString())
            spannableAccent.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.thirdColor)), 0, spannableAccent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.append(spannableAccent)
            binding.tvPlanTitle.text = titleText
        }
        // Same two-color title build as above, applied to the no-trial plan title.
        run {
            val plan = getString(R.string.paywall_notrial_featured_title)
            val accent = plan.split("*")[1]
            val plainText = plan.split("*")[0]
            val titleText = SpannableStringBuilder()
            val plainPart = SpannableString(AlertOverlay.renderMarkdown(this, plainText).toString())
            plainPart.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRegular)), 0, plainPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.append(plainPart)
            titleText.append(SpannableString(" "))
            val spannableAccent = SpannableString(AlertOverlay.renderMarkdown(this, accent).toString())
            spannableAccent.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.thirdColor)), 0, spannableAccent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.append(spannableAccent)
            binding.tvPlanNotrialTitle.text = titleText
        }
        // The listener ignores purchase updates. This client is used only to look up the product's
        // price and trial.
        val billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        val context = this
        PurchaseFlow.fetchSkuDetails(
            billingClient,
            sku,
            object : PurchaseFlow.Companion.PriceCallback {
                override fun onPriceLoaded(
                    currencyCode: String?,
                    priceAmountMicros: Long,
                    daysTrial: String
                ) {
                    // The code assumes the callback never passes a null currency code, because !!
                    // throws on null. The labels receive only the currency code, not the price
                    // amount.
                    val currency = if (currencyCode!!.isEmpty()) "" else currencyCode
                    // Micros are divided by 1,000,000, so 9990000 becomes "9.99". A locale with a
                    // decimal comma gives "9,99" instead, and the replace below turns it back into
                    // a dot before parsing. The appended "f" is accepted as a float suffix when
                    // parsing.
                    val valueDecimal = String.format("%.2f", priceAmountMicros.toString().toFloat() / 1000000)
                    val value = (valueDecimal + "f").replace(",", ".").toFloat()
                    price = value
                    binding.btnLabel.text = context.getString(R.string.paywall_button_label).replace("[XX]", currency)
                    binding.tvTerms.text = (if (daysTrial.isEmpty()) context.getString(R.string.paywall_notrial_terms_info) else context.getString(R.string.paywall_terms_info)).replace("{XX}", currency).replace("{ACCOUNT}", "Google")
                    // With no trial, the trial layout is only made invisible, so it still takes up
                    // its space. The no-trial layout is removed entirely whenever a trial exists.
                    binding.layoutTrial.visibility = if (daysTrial.isEmpty()) View.INVISIBLE else View.VISIBLE
                    binding.layoutNotrial.visibility = if (daysTrial.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvPlanNotrialInfo.text = context.getString(R.string.paywall_notrial_plan_info).replace("[XX]", currency)
                    // Weekly trial periods ("2W") are shown as a number of days
                    val days_trial_int = if (daysTrial.endsWith("W")) daysTrial.replace("W", "").toInt() * 7 else daysTrial
                    binding.tvPaywallPlanInfo.text = context.getString(R.string.paywall_plan_info).replace("[XX]", currency)
                    binding.tvPlanDesc.text = context.getString(R.string.paywall_plan_desc).replace("[XX]", days_trial_int.toString())
                }
            }
        )
    }


    private fun setupClickListeners() {
        // Both logout buttons share the same handler.
        binding.btnLogout.setOnClickListener { logout() }
        binding.btnLogout2.setOnClickListener { logout() }
        binding.btnTerms.setOnClickListener {
            // The policy URL is read from Firestore on each tap. A failure is logged and shown to
            // the user with the exception message.
            FirebaseFirestore.getInstance().collection("Wellness-App").document("Info").get()
                .addOnSuccessListener { snapshot ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(snapshot.getString("policy"))))
                }
                .addOnFailureListener { e ->
                    AlertOverlay.logException("Wellness-App/Info", e)
                    AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString()))
                }
                .addOnCanceledListener { }
        }
        binding.layoutBtSupport.setOnClickListener {
            // Unlike the policy button, a failure here is shown to the user but not logged.
            FirebaseFirestore.getInstance().collection("Wellness-App").document("Info").get()
                .addOnSuccessListener { snapshot -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(snapshot.getString("support")))) }
                .addOnFailureListener { e -> AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message).replace("{message}", e.message.toString())) }
                .addOnCanceledListener {}
        }
        binding.btnLabel.setOnClickListener {
            // The purchase uses the sku, email and price as they are at the moment of the tap. The
            // empty string is passed through as given.
            PurchaseFlow.startPurchase(
                this,
                sku,
                email,
                "",
                price,
                binding.main,
                binding.spinner
            )
        }
    }

    /**
     * Signs out of Firebase, then opens the login screen as the root of a fresh task so this
     * screen cannot be returned to.
     */
    private fun logout() {
        FirebaseAuth.getInstance().signOut()
        // MyApplication.currentActivity is used as the context here instead of this activity.
        val intent = Intent(MyApplication.currentActivity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The Back press is swallowed without calling super, so Back cannot dismiss this screen.
     */
    override fun onBackPressed() { }

    private fun showProgress() {
        binding.layoutProgress.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches. It stays set until
        // hideProgress clears it, so every showProgress needs a matching hideProgress.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgress() {
        binding.layoutProgress.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
