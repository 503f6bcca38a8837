package app.purchase

import app.alert.AlertOverlay
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import br.com.landalia.R
import br.com.landalia.activities.HomeActivity
import br.com.landalia.activities.RecoverActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.FirebaseFunctions
import org.json.JSONException

class PurchaseFlow {

    /**
     * All flow state lives in this companion object, so it behaves like a single global instance.
     * Only one purchase flow can be tracked at a time, and each call to startPurchase overwrites
     * the values from the previous one.
     */
    companion object {

        /**
         * Set by startPurchase and read later from asynchronous callbacks with !!, so
         * startPurchase must run before any purchase update reaches handlePurchase.
         */
        private var activity: Activity? = null
        private var mainLayout: ConstraintLayout? = null
        private var spinnerLayout: ConstraintLayout? = null
        private var email: String? = null
        private var phone: String? = null
        private var price: Float = 0f
        private var billingClient: BillingClient? = null
        /**
         * Fallback SKU that fetchMainProduct returns when Firestore fails, is cancelled, or has no
         * configured product; startPurchase does not read it and uses its own purchaseId instead.
         */
        private var sku: String = "monthly_subscription_7days"

        /**
         * Registered on the billing client built in startPurchase; Play Billing delivers every
         * purchase result here, and it simply forwards to onPurchasesUpdated.
         */
        private val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
            this.onPurchasesUpdated(billingResult, purchases)
        }

        private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            // Response code 0 is the Play Billing OK code; cancelled or failed results are ignored
            // here without any message, and a null purchase list does nothing.
            if (billingResult.responseCode == 0) {
                purchases?.forEach { purchase ->
                    handlePurchase(purchase)
                }
            }
        }

        /**
         * Stores the screen and user context for the later callbacks, then connects to Play
         * Billing, looks up purchaseId as a subscription and opens the Play purchase sheet. The
         * outcome arrives later through purchaseListener, not through a return value.
         */
        fun startPurchase(
            activity: Activity,
            purchaseId: String,
            email: String,
            phone: String,
            price: Float,
            mainLayout: ConstraintLayout,
            spinnerLayout: ConstraintLayout,
        ) {
            this.activity = activity
            this.mainLayout = mainLayout
            this.spinnerLayout = spinnerLayout
            this.email = email
            this.phone = phone
            this.price = price

            // A new client is built on every call and replaces the previous one, because
            // handlePurchase acknowledges through whichever client is stored in this field.
            billingClient = BillingClient.newBuilder(activity)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build()

            val skuList = mutableListOf(purchaseId)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType("subs")

            // The connection is asynchronous, so the SKU query is issued only from inside the
            // setup callback.
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    billingClient!!.querySkuDetailsAsync(params.build()) { res, skuDetailsList ->
                        if (res.responseCode == 0) {
                            // When Play returns an empty or null detail list, no purchase sheet
                            // opens and no alert is shown.
                            if (!skuDetailsList.isNullOrEmpty()) {
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList[0])
                                    .build()
                                billingClient!!.launchBillingFlow(activity, flowParams)
                            }
                        } else {
                            // The localized template's {message} placeholder is replaced with a
                            // readable text for the billing response code.
                            AlertOverlay.showAlert(activity, mainLayout,
                                activity.getString(R.string.alert_dynamic_fail_message)
                                    .replace("{message}", AlertOverlay.billingResponseMessage(res.responseCode)))
                        }
                    }
                }
                override fun onBillingServiceDisconnected() {}
            })
        }

        private fun handlePurchase(purchase: Purchase) {
            // Purchase state 1 is PURCHASED. Pending purchases and purchases that are already
            // acknowledged are skipped, so a repeated update for the same purchase does not
            // register the payment twice.
            if (!purchase.isAcknowledged && purchase.purchaseState == 1) {
                // The spinner stays visible until one of the terminal branches below hides it.
                spinnerLayout!!.visibility = View.VISIBLE

                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // The payment is registered once the acknowledgement has answered
                billingClient!!.acknowledgePurchase(acknowledgeParams) {
                    try {
                        // Payload for the server function. product_id, period_label and platform
                        // are fixed strings, whatever SKU was actually bought; email and price
                        // come from startPurchase.
                        val map = hashMapOf<String, Any>(
                            "platform" to "android",
                            "email" to email!!,
                            "product_id" to "br.com.landalia.mensal",
                            "plan_price" to price,
                            "period_label" to "Mensal",
                            "purchase_token" to purchase.purchaseToken
                        )

                        // The callable's result is expected to be a map with error, isNewUser and,
                        // for new users, pass keys.
                        FirebaseFunctions.getInstance().getHttpsCallable("wellness_registerPayment")
                            .call(map)
                            .addOnSuccessListener { task ->
                                val response = task.data as HashMap<String, Any>

                                // This branch runs only when error is exactly Boolean false; a
                                // missing key or any other value falls through and just hides the
                                // spinner.
                                if (response["error"] == false) {
                                    if (response["isNewUser"] == true) {
                                        // For a new user, the server response supplies the
                                        // password, which is used right away to sign in with the
                                        // purchase email.
                                        val pass = response["pass"]
                                        FirebaseAuth.getInstance()
                                            .signInWithEmailAndPassword(email!!, pass.toString())
                                            .addOnCompleteListener(activity!!) { authTask ->
                                                if (authTask.isSuccessful) {
                                                    // After a successful sign-in a current user exists,
                                                    // and its uid becomes the Firestore document id.
                                                    val userId = FirebaseAuth.getInstance().currentUser!!.uid
                                                    val dataMap = hashMapOf(
                                                        "lastLogin" to AlertOverlay.currentTimestamp(),
                                                        "phone" to phone
                                                    )

                                                    // A merge write updates only lastLogin and phone,
                                                    // keeping any other fields already in the user
                                                    // document.
                                                    FirebaseFirestore.getInstance().collection("Wellness-Users")
                                                        .document(userId)
                                                        .set(dataMap, SetOptions.merge())
                                                        .addOnSuccessListener {
                                                            spinnerLayout!!.visibility = View.GONE
                                                            val intent = Intent(activity, HomeActivity::class.java)
                                                            // Clearing the task means that pressing back from
                                                            // the home screen cannot return to the purchase
                                                            // screen.
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                            activity!!.startActivity(intent)
                                                            activity!!.finish()
                                                        }
                                                        .addOnFailureListener { ex ->
                                                            AlertOverlay.logException("handlePurchase Wellness-Users", ex)
                                                            spinnerLayout!!.visibility = View.GONE
                                                            AlertOverlay.showAlert(activity!!, mainLayout!!,
                                                                activity!!.getString(R.string.alert_dynamic_fail_message)
                                                                    .replace("{message}", ex.message.toString()))
                                                        }
                                                } else {
                                                    spinnerLayout!!.visibility = View.GONE
                                                    AlertOverlay.showAuthError(activity!!, mainLayout!!, authTask)
                                                }
                                            }
                                    } else {
                                        spinnerLayout!!.visibility = View.GONE
                                        // For a user who already exists, the email and phone are
                                        // passed on so the recovery screen can prefill them; this
                                        // branch does not call finish, unlike the new-user path.
                                        val intent = Intent(activity, RecoverActivity::class.java)
                                        intent.putExtra("user_email", email)
                                        intent.putExtra("user_phone", phone)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        activity!!.startActivity(intent)
                                    }
                                } else {
                                    spinnerLayout!!.visibility = View.GONE
                                }
                            }
                            .addOnFailureListener {
                                spinnerLayout!!.visibility = View.GONE
                            }
                            .addOnCanceledListener {
                                spinnerLayout!!.visibility = View.GONE
                            }

                    } catch (e: JSONException) {
                        // The exception is reported to Crashlytics and the spinner is hidden, so
                        // the screen does not stay blocked.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        spinnerLayout!!.visibility = View.GONE
                        e.printStackTrace()
                    }
                }
            }
        }

        /** Fetches the main product SKU from Firestore Wellness-App/Info. Falls back to default. */
        fun fetchMainProduct(callback: SkuCallback) {
            // getString with a dotted name reads the nested field android inside main_product. A
            // missing or non-string value falls back to sku, so the callback is always called with
            // a non-empty SKU.
            FirebaseFirestore.getInstance()
                .collection("Wellness-App")
                .document("Info")
                .get()
                .addOnSuccessListener { document ->
                    callback.onSkuLoaded(document.getString("main_product.android") ?: sku)
                }
                .addOnFailureListener {
                    callback.onSkuLoaded(sku)
                }
                .addOnCanceledListener {
                    callback.onSkuLoaded(sku)
                }
        }

        /** Queries Google Play for the given subscription SKU and returns price + trial period. */
        fun fetchSkuDetails(billingClient: BillingClient, sku: String, callback: PriceCallback) {
            // Uses the caller's client and opens a new connection on each call. Every path below
            // calls the callback exactly once.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == 0) {
                        val skuList = mutableListOf(sku)
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(skuList).setType("subs")

                        billingClient.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->
                            if (result.responseCode == 0) {
                                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                                    @Suppress("DEPRECATION") val details = skuDetailsList[0]
                                    @Suppress("DEPRECATION") val trialPeriod = if (details.freeTrialPeriod.isNotEmpty()) {
                                        // freeTrialPeriod is an ISO 8601 duration, so "P7D"
                                        // becomes "7". A week-based value such as "P1W" would keep
                                        // its unit and become "1W".
                                        details.freeTrialPeriod.replace("P", "").replace("D", "")
                                    } else {
                                        ""
                                    }
                                    @Suppress("DEPRECATION") callback.onPriceLoaded(
                                        displayPrice = details.price,
                                        priceMicros = details.priceAmountMicros,
                                        trialPeriod = trialPeriod
                                    )
                                    // Returns early so that the fallback call below does not fire
                                    // a second time after a successful result.
                                    return@querySkuDetailsAsync
                                }
                            }
                            // A non-OK query or an empty result produces the sentinel ("", 0L,
                            // ""), so callers must treat an empty display price as "unavailable".
                            callback.onPriceLoaded("", 0L, "")
                        }
                    } else {
                        // Setup failed, so the same sentinel reaches the caller instead of leaving
                        // it waiting.
                        callback.onPriceLoaded("", 0L, "")
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // A lost connection also reports the sentinel. If this fires after a
                    // successful result was already delivered, the caller receives a second call.
                    callback.onPriceLoaded("", 0L, "")
                }
            })
        }

        // ---- Callback interfaces ----

        interface SkuCallback {
            /**
             * Always called with either the configured SKU or the default one, never with null.
             */
            fun onSkuLoaded(sku: String)
        }

        interface PriceCallback {
            /**
             * priceMicros is in millionths of the currency unit, so 9990000 means 9.99.
             * displayPrice is the store-formatted string, and trialPeriod is the stripped
             * duration, or empty when there is no trial.
             */
            fun onPriceLoaded(displayPrice: String?, priceMicros: Long, trialPeriod: String)
        }
    }
}
