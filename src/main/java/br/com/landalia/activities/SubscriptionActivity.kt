/*
 * Shows the signed-in user's subscription details and plan benefits. On creation it inflates the
 * layout, hands the root to AlertOverlay and starts one Firestore read of the Wellness-App/Info
 * document. The success, failure or cancel callback then fills the views and binds the buttons, so
 * the close and manage buttons do nothing until the read ends. Plan fields come from
 * UserRepository. The manage link and benefit list come from the Info document and stay null
 * unless the read succeeds.
 */
package br.com.landalia.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.alert.AlertOverlay
import app.binding.SubscriptionBinding
import app.data.UserRepository
import br.com.landalia.R
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Locale

class SubscriptionActivity : AppCompatActivity() {

    private val tag = "SubscriptionActivity"
    private lateinit var binding: SubscriptionBinding

    /**
     * Set only by a successful Info read, from the "Google" entry of manage_subscription; while it
     * is null, the manage button does nothing.
     */
    private var manageUrl: String? = null

    /**
     * Benefit lines from the Info document; null leaves the benefits list empty.
     */
    private var planBenefits: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionBinding.inflate(layoutInflater)
        val view = binding.root
        AlertOverlay.showImmersive(this, view)
        fetchSubscriptionInfo()
    }

    /**
     * Each of the three load callbacks calls this after populateViews, so the buttons respond only
     * once data is shown.
     */
    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
        binding.manageSubscriptionButton.setOnClickListener{onManageClicked(this, it)}
    }

    private fun onCloseClicked(activity: SubscriptionActivity, v: View) { activity.finish() }

    private fun onManageClicked(activity: SubscriptionActivity, v: View) {
        if (activity.manageUrl != null) {
            // Opens the link with an ACTION_VIEW intent, leaving the choice of handler to the
            // system.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.manageUrl)))
        }
    }

    private fun populateViews() {
        val container = UserRepository.get()

            if (container != null){
                val subscriptionData = container.getSubscriptionData()

                if (subscriptionData != null) {
                    // A missing label falls back to an empty string before the cast, and
                    // Locale.ROOT keeps the uppercasing independent of the device language.
                    binding.planText.text = ((subscriptionData["plan_label"] ?: "") as String).uppercase(Locale.ROOT)
                    binding.periodText.text = ((subscriptionData["period_label"] ?: "") as String).uppercase(Locale.ROOT)
                    // The device language picks the date order: English puts the month first,
                    // while Spanish and every other language put the day first, so day 5 of month
                    // 3 shows as 03/05 in English and 05/03 otherwise.
                    val dateFormat: SimpleDateFormat = when (Locale.getDefault().language) {
                          "es" -> SimpleDateFormat("dd/MM/yyyy", Locale("es", "ES"))
                         "en" -> SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                        else -> SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR"))
                    }
                    binding.renovationText.text = dateFormat.format((subscriptionData["expires_date"] as Timestamp).toDate())
                    binding.paymentText.text = (subscriptionData["provider"] ?: "") as String
                    binding.priceText.text = (subscriptionData["plan_price_label"] ?: "") as String
                }
            }

        // Rows are appended to benefitsLayout without clearing it, so each call adds another set.
        planBenefits?.forEach { benefit ->
            val view = View.inflate(this@SubscriptionActivity, R.layout.subscription_benefit_item, null)
            binding.benefitsLayout.addView(view)
            view.findViewById<TextView>(R.id.tv_text).text = benefit
        }
    }

    private fun fetchSubscriptionInfo() {
        val firestore = FirebaseFirestore.getInstance()
        // Each of the three listeners ends by populating the views and binding the clicks,
        // whatever the outcome of the read.
        firestore.collection("Wellness-App").document("Info").get()
            .addOnSuccessListener { info -> onInfoLoaded(this,info) }
            .addOnFailureListener { error -> onInfoFailed(this, error) }
            .addOnCanceledListener { onInfoCanceled(this) }
    }

    private fun onInfoLoaded(activity: SubscriptionActivity, res: DocumentSnapshot) {
        @Suppress("UNCHECKED_CAST")
        val manageSubscription = res.get("manage_subscription") as Map<String, String>
        activity.manageUrl = manageSubscription["Google"]
        @Suppress("UNCHECKED_CAST")
        activity.planBenefits = res.get("plan_benefits") as List<String>
        activity.populateViews()
        activity.bindClickListeners()
    }

    private fun onInfoFailed(activity: SubscriptionActivity, error: Exception) {
        AlertOverlay.logException("Wellness-App/Info", error)
        AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message).replace("{message}", error.message.toString()))
        activity.populateViews()
        activity.bindClickListeners()
    }
    private fun onInfoCanceled(activity: SubscriptionActivity) {
        Log.i(activity.tag, "Wellness-App.Info canceled")
        activity.populateViews()
        activity.bindClickListeners()
    }

}
