/*
 * Shows a purchase screen for one in-app product and collects an email and a phone number before
 * handing off to PurchaseFlow. onCreate blocks touches with a spinner until
 * PurchaseFlow.fetchMainProduct returns the product id. Only then are the titles built, the price
 * fetched through a BillingClient and the click listeners attached, so productId is set before
 * anything reads it. The price callback stores price and picks the trial or no-trial layout, while
 * a debounced watcher reformats the phone field. The buy button checks the email, then the phone,
 * and passes the stored price, the trimmed email and the raw phone text to
 * PurchaseFlow.startPurchase.
 */
package br.com.landalia.activities

import app.alert.AlertOverlay
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import br.com.landalia.R
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.binding.PaywallBinding
import java.util.Locale
import app.purchase.PurchaseFlow

class PaywallActivity : AppCompatActivity() {

    private lateinit var binding: PaywallBinding

    /**
     * Price in whole currency units, parsed in onPriceLoaded; it stays 0f until that callback
     * runs.
     */
    private var price: Float = 0f
    /**
     * Holds the trimmed email, written only when the buy button passes both checks.
     */
    private var email: String = ""
    /**
     * Product id from fetchMainProduct; setPlanTexts and the buy button both read it, so they are
     * set up only after it arrives.
     */
    private var productId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaywallBinding.inflate(layoutInflater)
        AlertOverlay.showImmersive(this, binding.root)

        // The window ignores touches from here until hideSpinner runs in the product callback, so
        // nothing can be tapped before productId exists.
        showSpinner()
        // The callback does all remaining setup; if it never fires, the spinner stays up and the
        // screen stays untouchable.
        PurchaseFlow.fetchMainProduct(object : PurchaseFlow.Companion.SkuCallback {
            override fun onSkuLoaded(inapp: String) {
                productId = inapp
                setPlanTexts()
                setClickListeners()
                hideSpinner()
            }
        })
    }

    /**
     * Each of the three title strings must contain a "*": the text before it gets the regular
     * colour, the text after it gets thirdColor, and the two are joined by one space. For example
     * "Go*Premium" becomes "Go Premium" with "Premium" coloured. With no "*", titleParts[1] throws
     * IndexOutOfBoundsException; with several, everything after the second part is dropped.
     */
    private fun setPlanTexts() {

        // TÍTULO PRINCIPAL
        var titleParts = this.getString(R.string.paywall_title).split("*")
        // Only the plain text of the rendered markdown is kept through toString; the colours come
        // from the spans added below.
        var firstPart = AlertOverlay.renderMarkdown(this, titleParts[0]).toString()
        var lastPart = AlertOverlay.renderMarkdown(this, titleParts[1]).toString()

        var finalString = SpannableStringBuilder()
        var spannable = SpannableString(firstPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.textColorRegular)
            ), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        var space = SpannableString(" ")
        finalString.append(space)
        spannable = SpannableString(lastPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.thirdColor)
            ), 0, lastPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        binding.tvTitle.text = finalString

        // COM TRIAL: TÍTULO DO PLANO
        titleParts = this.getString(R.string.paywall_featured_title).split("*")
        firstPart = AlertOverlay.renderMarkdown(this, titleParts[0]).toString()
        lastPart = AlertOverlay.renderMarkdown(this, titleParts[1]).toString()

        finalString = SpannableStringBuilder()
        spannable = SpannableString(firstPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.textColorRegular)
            ), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        space = SpannableString(" ")
        finalString.append(space)
        spannable = SpannableString(lastPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.thirdColor)
            ), 0, lastPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        binding.tvPlanTitle.text = finalString

        // SEM TRIAL: TÍTULO DO PLANO
        titleParts = this.getString(R.string.paywall_notrial_featured_title).split("*")
        firstPart = AlertOverlay.renderMarkdown(this, titleParts[0]).toString()
        lastPart = AlertOverlay.renderMarkdown(this, titleParts[1]).toString()

        finalString = SpannableStringBuilder()
        spannable = SpannableString(firstPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.textColorRegular)
            ), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        space = SpannableString(" ")
        finalString.append(space)
        spannable = SpannableString(lastPart)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.thirdColor)
            ), 0, lastPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finalString.append(spannable)
        binding.tvPlanNotrialTitle.text = finalString


        // The listener ignores purchase updates; this client is used here only to look up the
        // product price.
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { _, _ -> }

        val billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
        PurchaseFlow.fetchSkuDetails(
            billingClient,
            productId,
            object : PurchaseFlow.Companion.PriceCallback {
                override fun onPriceLoaded(currencyCode: String?, price: Long, daysTrial: String) {

                    // A null currencyCode throws here through the !! operator.
                    val newCurrencyCode = currencyCode!!.ifEmpty { "" }

                    var trialPeriod = daysTrial

                    // The price arrives in micros: 9990000 becomes 9.99 after the division below.
                    val mPrice = price.toString().toFloat()

                    // String.format uses the default locale, so in comma locales this gives
                    // "9,99". The replace turns that into "9.99", and toFloat accepts the trailing
                    // f suffix, so "9.99f" parses to 9.99.
                    var sPrice = String.format("%.2f", mPrice / 1000000)
                    sPrice += "f"

                    sPrice = sPrice.replace(",", ".")
                    this@PaywallActivity.price = sPrice.toFloat()

                    // VALORES DINÂMICOS DA CONTRATAÇÃO
                    binding.btnPaywallButtonLabel.text =
                        this@PaywallActivity.getString(R.string.paywall_button_label).replace(
                            "[XX]",
                            newCurrencyCode
                        )
                    // An empty daysTrial means no trial, so the no-trial terms text is used; {XX}
                    // takes the currency code and {ACCOUNT} becomes Google.
                    val sTermsInfo =
                        if (daysTrial.isEmpty()) this@PaywallActivity.getString(R.string.paywall_notrial_terms_info)
                        else this@PaywallActivity.getString(R.string.paywall_terms_info)
                    binding.tvPaywallTerms.text = sTermsInfo.replace(
                        "{XX}",
                        newCurrencyCode
                    ).replace("{ACCOUNT}", "Google")

                    // LAYOUT CONTRATAÇÃO COM TRIAL OU SEM TRIAL
                    binding.layoutTrial.visibility =
                        if (daysTrial.isEmpty()) View.INVISIBLE else View.VISIBLE

                    // Without a trial the trial layout is INVISIBLE, still taking its space, and
                    // the no-trial layout shows; with a trial the no-trial layout is GONE.
                    binding.layoutNotrial.visibility =
                        if (daysTrial.isEmpty()) View.VISIBLE else View.GONE

                    val sNotrialPlanInfo =
                        this@PaywallActivity.getString(R.string.paywall_notrial_plan_info)
                    binding.tvPlanNotrialInfo.text = sNotrialPlanInfo.replace(
                        "[XX]",
                        newCurrencyCode
                    )

                    // A week count is turned into days, e.g. "2W" becomes "14"; any other value is
                    // used as it is. Only tvPlanDesc and tvText below see the converted value.
                    if (daysTrial.contains("W")) {
                        trialPeriod = daysTrial.replace("W", "").toInt().times(7).toString()
                    }

                    val sPaywallPlanInfo =
                        this@PaywallActivity.getString(R.string.paywall_plan_info)
                    binding.tvPaywallPlanInfo.text = sPaywallPlanInfo.replace(
                        "[XX]",
                        newCurrencyCode
                    )

                    val sPlanDesc = this@PaywallActivity.getString(R.string.paywall_plan_desc)
                    binding.tvPlanDesc.text = sPlanDesc
                        .replace("[XX]", trialPeriod)

                    // The {period} placeholder is filled only in the trial text.
                    val aux = if (daysTrial.isEmpty()) {
                        this@PaywallActivity.getString(R.string.paywall_notrial_text)
                    } else {
                        this@PaywallActivity.getString(R.string.paywall_text)
                            .replace("{period}", trialPeriod)
                    }
                    binding.tvText.text = aux
                }
            }
        )

        // Reformats the phone field about one second after typing stops.
        addPhoneWatcher(binding.inputPhoneNumber) { formattedNumber ->
            // setText re-triggers the watcher, so only write when the text really changes
            if (binding.inputPhoneNumber.text.toString() != formattedNumber) {
                binding.inputPhoneNumber.setText(formattedNumber)
                // Puts the cursor after the last character of the new text.
                binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text.length)
            }
        }

    }

    /**
     * Clears the touch block set by showSpinner.
     */
    private fun hideSpinner() {
        binding.layoutProgress.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so while the spinner shows every
     * button is blocked too.
     */
    private fun showSpinner() {
        binding.layoutProgress.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Parses the raw field text with the device locale's country as the default region, so numbers
     * without a + prefix are read as that country's numbers; any parse failure gives false.
     */
    private val isValidPhone: Boolean
        get() = try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val phoneNumber = phoneUtil.parse(
                binding.inputPhoneNumber.text.toString(),
                Locale.getDefault().country
            )
            PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }

    private fun isValidEmail(x: String): Boolean
            = Patterns.EMAIL_ADDRESS.matcher(x).matches()

    private fun addPhoneWatcher(text: EditText, listener: (String) -> Unit) {
        text.addTextChangedListener(object : TextWatcher {
            // One timer per watcher; each edit cancels the pending one, so only the last edit
            // within a second gets formatted.
            private var debounceTimer: CountDownTimer? = null

            override fun afterTextChanged(editable: Editable?) {
                debounceTimer?.cancel()

                // Runs for 1000 ms with a 1500 ms tick interval, so onFinish fires once after a
                // second without edits, and onTick does nothing.
                debounceTimer = object : CountDownTimer(1000, 1500) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        Log.i("TAG", editable.toString())
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            // Formats in INTERNATIONAL style with the country code prefixed. Text
                            // that cannot be parsed is passed back unchanged, and the caller's
                            // equality check then leaves the field alone.
                            val phoneNumber = phoneUtil.parse(editable.toString(), Locale.getDefault().country)
                            listener(phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
                        } catch (e: Exception) {
                            listener(editable.toString())
                        }
                    }

                }.start()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Checks the trimmed email: empty and malformed input each show their own alert, and
     * doOnValidEmail runs only when the text matches Patterns.EMAIL_ADDRESS.
     */
    private fun validEmail(doOnValidEmail: () -> Unit) {
        if (binding.inputEmail.text.toString().trim().isNotEmpty()) {
            if (isValidEmail(binding.inputEmail.text.toString().trim())) doOnValidEmail()
            else AlertOverlay.showAlert(
                this,
                binding.main,
                this@PaywallActivity.getString(R.string.paywall_error_email_invalid)
            )
        } else
            AlertOverlay.showAlert(
                this,
                binding.main,
                this@PaywallActivity.getString(R.string.paywall_error_email_empty)
            )
    }

    /**
     * Same pattern for the phone: the emptiness check uses trimmed text, but isValidPhone parses
     * the untrimmed field.
     */
    private fun validPhone(doOnValidPhone: () -> Unit) {
        if (binding.inputPhoneNumber.text.toString().trim().isNotEmpty()) {
            if (isValidPhone) doOnValidPhone()
            else AlertOverlay.showAlert(
                this,
                binding.main,
                this@PaywallActivity.getString(R.string.paywall_error_phone_invalid)
            )
        } else
            AlertOverlay.showAlert(
                this,
                binding.main,
                this@PaywallActivity.getString(R.string.paywall_error_phone_empty)
            )
    }

    private fun setClickListeners() {

        binding.btnClose.setOnClickListener {
            this.finish()
        }

        binding.btnTerms.setOnClickListener {

            // Reads the policy link from the Info document and opens it in an app that handles
            // ACTION_VIEW for that URI.
            FirebaseFirestore.getInstance().collection("Wellness-App")
                .document("Info")
                .get()
                .addOnSuccessListener { document ->

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(document.getString("policy"))
                        )
                    )

                }
                .addOnFailureListener {
                    // On failure the error is logged, and its message is shown in place of the
                    // {message} placeholder.
                    AlertOverlay.logException("Wellness-App/Info Failure", it)
                    AlertOverlay.showAlert(
                        this,
                        binding.main,
                        getString(R.string.alert_dynamic_fail_message)
                            .replace("{message}", it.message.toString())
                    )
                }
                .addOnCanceledListener {
                }
        }

        binding.btnPaywallButtonLabel.setOnClickListener {
            // The phone is checked only after the email passes, so at most one alert shows per
            // tap.
            validEmail { validPhone {
                    // The purchase starts 1000 ms later through AlertOverlay.runDelayed, reading
                    // the fields at that moment.
                    AlertOverlay.runDelayed(1000) {
                        val phone = binding.inputPhoneNumber.text.toString()

                        email = binding.inputEmail.text.toString().trim()

                        // price is whatever onPriceLoaded stored, or 0f if that callback has not
                        // run yet.
                        PurchaseFlow.startPurchase(
                            this,
                            productId,
                            email,
                            phone,
                            price,
                            binding.main,
                            binding.spinner
                        )
                    }
                }
            }
        }

    }

}
