/*
 * Builds the onboarding screen. onCreate inflates the binding and then starts several jobs: it
 * fills the benefit list from a Firestore document, makes three chained calls to the
 * wellness_nextEvent callable to load event thumbnails and a countdown for the first category,
 * colors a two-part title, and wires the close and continue buttons. The running countdown is kept
 * in a field so onDestroy can cancel it.
 */
package br.com.landalia.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import app.alert.AlertOverlay
import app.binding.OnboardingBinding
import br.com.landalia.R
import androidx.core.content.ContextCompat

/**
 * Callable results and Firestore fields arrive untyped, and they are cast straight to maps and
 * lists.
 */
@Suppress("UNCHECKED_CAST")
class OnBoardingActivity : AppCompatActivity() {

    //Variables
    private lateinit var binding: OnboardingBinding
    /**
     * Filled from the plan_benefits field once the Firestore read succeeds, and null until then.
     */
    private var planBenefits: List<String>? = null
    /**
     * Held so onDestroy can cancel the timer; startCountdown overwrites it, so only the latest
     * timer is tracked.
     */
    private var countdownTimer: CountDownTimer? = null

    //Functions
    private fun loadAssetImage(result: HttpsCallableResult) {
        // This cast sits outside the try. A missing "assets" map is swallowed and leaves
        // ivThumbnail3 unchanged.
        val data: HashMap<String, Any> = result.data as HashMap<String, Any>
        try {
            val asset: Map<String, String> = data["assets"] as Map<String, String>
            // Loads the URL under the "event" key into the third thumbnail; only the third
            // category's result is passed here.
            Glide.with(this)
                .load(asset["event"])
                .into(binding.ivThumbnail3)
        } catch (e: Exception) {
        }
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener { finish() }
        binding.btnContinue.setOnClickListener {
            // Opens the paywall without finishing this activity, so onboarding stays on the back
            // stack.
            startActivity(Intent(this, PaywallActivity::class.java))
        }
    }

    private fun setupTitle() {
        // Title
        val title = getString(R.string.onboarding_title).split("*")
        val titleMain = AlertOverlay.renderMarkdown(this, title[0]).toString()
        // toString discards any styling renderMarkdown produced, so only the colors set below
        // remain.
        val titleHighlighted = AlertOverlay.renderMarkdown(this, title[1]).toString()
        // For "Hello*World" this yields "Hello" in textColorRegular, a space, then "World" in
        // thirdColor.
        val spannableTitle = SpannableStringBuilder()
        val colorMain = SpannableString(titleMain)
        colorMain.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorRegular)), 0, titleMain.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTitle.append(colorMain)
        spannableTitle.append(SpannableString(" "))
        val colorHighlighted = SpannableString(titleHighlighted)
        colorHighlighted.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.thirdColor)), 0, titleHighlighted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTitle.append(colorHighlighted)
        binding.tvTitle.text = spannableTitle
    }

    private fun fetchInfo() {
        // Fetch Info
        val docRef = FirebaseFirestore.getInstance()
            .collection("Wellness-App")
            .document("Info")
        docRef.get().addOnSuccessListener { document ->
            // Benefits
            planBenefits = document.get("plan_benefits") as List<String>
            // Each benefit string gets its own inflated row, appended to layoutBenefits in list
            // order.
            for (benefit in planBenefits!!) {
                val inflated: View = View.inflate(this, R.layout.subscription_benefit_item, null)
                binding.layoutBenefits.addView(inflated)
                val tvText = inflated.findViewById<TextView>(R.id.tv_text)
                tvText.text = benefit
            }
        }.addOnFailureListener { e: Exception ->
            AlertOverlay.logException("Wellness-Users Failure", e)
            // The {message} placeholder in the resource is replaced with the exception message,
            // which reads "null" when the exception has none.
            AlertOverlay.showAlert(this, binding.main, getString(R.string.alert_dynamic_fail_message)
                    .replace("{message}", e.message.toString()))
        }.addOnCanceledListener { }
    }

    /**
     * Runs three wellness_nextEvent calls in sequence. Each call starts only from the previous
     * one's success listener, so a failed first or second call leaves the later thumbnails
     * unloaded. The category sent is the lowercased class-name resource.
     */
    private fun fetchNextEvent(){
        val data = HashMap<String, Any>()
        data["category"] = getString(R.string.onboarding_class_1).lowercase()
        FirebaseFunctions.getInstance().getHttpsCallable("wellness_nextEvent")
            .call(data)
            .addOnSuccessListener { result: HttpsCallableResult ->
                val dataResult: HashMap<String, Any> = result.data as HashMap<String, Any>
                // If "date" is missing, the countdown stays hidden; if "assets" is missing,
                // ivThumbnail keeps its old content.
                try {
                    // countdown
                    val dateMap: Map<String, Any> = dataResult["date"] as Map<String, Any>
                    // _seconds holds epoch seconds and must arrive as an Int; any other type falls
                    // into the catch just like a missing date.
                    val timestamp: Long = (dateMap["_seconds"] as Int).toLong()
                    // Remaining time in milliseconds: if _seconds is now plus 3,600 s, the timer
                    // starts near 3,600,000 ms.
                    startCountdown(binding.countdown1, timestamp * 1000 - System.currentTimeMillis())
                    binding.countdown1.visibility = View.VISIBLE
                    // images
                    val asset: Map<String, String> = dataResult["assets"] as Map<String, String>
                    Glide.with(this)
                        .load(asset["event"])
                        .into(binding.ivThumbnail)
                } catch (e: Exception) {
                    // Tratar nenhum evento disponível
                }

                // Seguinte
                val dataSecond = HashMap<String, Any>()
                dataSecond["category"] = getString(R.string.onboarding_class_2).lowercase()
                // Started after the first result whether or not its fields parsed.
                FirebaseFunctions.getInstance().getHttpsCallable("wellness_nextEvent")
                    .call(dataSecond)
                    .addOnSuccessListener { resultSecond: HttpsCallableResult ->
                        val dataResultSecond: HashMap<String, Any> =
                            resultSecond.data as HashMap<String, Any>
                        try {
                            // images
                            val assetSecond: Map<String, String> =
                                dataResultSecond["assets"] as Map<String, String>
                            Glide.with(this)
                                .load(assetSecond["event"])
                                .into(binding.ivThumbnail2)
                        } catch (e: Exception) {
                        }

                        // Terceira
                        val dataThird = HashMap<String, Any>()
                        dataThird["category"] = getString(R.string.onboarding_class_3).lowercase()
                        FirebaseFunctions.getInstance().getHttpsCallable("wellness_nextEvent")
                            .call(dataThird)
                            .addOnSuccessListener { resultThird: HttpsCallableResult ->
                                loadAssetImage(resultThird)
                            }
                    }
            }
            .addOnFailureListener { e: Exception? -> }
            .addOnCanceledListener { }
    }

    /**
     * Counts down baseMillis in one-second ticks, writes the remaining time into tv, and stores
     * the timer so onDestroy can cancel it.
     */
    fun startCountdown(tv: TextView, baseMillis: Long) {
        countdownTimer = object : CountDownTimer(baseMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = String.format("%02d", (millisUntilFinished / 1000).toInt() % 60)
                val minutes = String.format("%02d", (millisUntilFinished/ (1000 * 60) % 60).toInt())
                // Hours wrap at 24, so whole days are dropped: 90,000,000 ms (25 h) shows as
                // 01:00:00.
                val hours = String.format("%02d", (millisUntilFinished/ (1000 * 60 * 60) % 24).toInt())

                // Hours are shown only when nonzero: 3,725,000 ms prints 01:02:05 and 125,000 ms
                // prints 02:05.
                tv.text = if (hours.toLong() > 0) "$hours:$minutes:$seconds" else "$minutes:$seconds"
            }

            override fun onFinish() {}
        }.start()
    }


    /** ***************************************************  Start  */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Standard Settings
        super.onCreate(savedInstanceState)

        // Bindings
        binding = OnboardingBinding.inflate(layoutInflater)
        // The binding must exist before the fetches below, because their callbacks write into its
        // views.
        AlertOverlay.showImmersive(this, binding.root)

        // Dados
        fetchInfo()

        //Evento
        fetchNextEvent()

        // Título
        setupTitle()

        // Cliques
        setupClickListeners()


}

    override fun onDestroy() {
        // Cancels the timer so it stops ticking into the views of a destroyed activity.
        countdownTimer?.cancel()
        super.onDestroy()
    }
}
