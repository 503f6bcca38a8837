/*
 * Shows one dismissible alert banner at a time inside a ConstraintLayout and holds small shared
 * UI, formatting, logging and billing helpers. A show call adds a view from buildAlertView only
 * while the shared alertView slot is empty, fades it in and schedules scheduleFadeOut. A fade-out
 * or an upward swipe in SwipeListener clears the slot so the next alert can show. Firebase task
 * failures are turned into string-resource text, by resource name or by parsing the exception
 * message, before they reach the same show path. All state sits in the companion object, so every
 * caller shares the one slot.
 */
package app.alert

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import br.com.landalia.R
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Holds no instance state; every member lives in the companion object and is called statically.
 */
class AlertOverlay : Application() {
    companion object {
        /**
         * The single alert slot: non-null from the moment buildAlertView inflates a banner until a
         * fade-out or swipe clears it, and every show method does nothing while it is set.
         */
        private var alertView: View? = null

        /*
        * ALERT AUX
        * */

        fun runDelayed(delay: Int, call: Runnable) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the main thread.
            Handler().postDelayed(call, delay.toLong())
        }

        fun setAlertView(view: View?) {
            alertView = view
        }

        fun getAlertView(): View? {
            return alertView
        }

        // Slides the current alert up and fades it out after 5 seconds, unless it was dismissed
        private fun scheduleFadeOut() {
            // Captured so the delayed check can tell whether this exact banner is still current.
            // Example: A shows at 0 s and is swiped away at 2 s, then B shows at 3 s; at 5 s A's
            // runnable sees B !== A and does nothing, and B fades at 8 s.
            val shown = getAlertView()
            runDelayed(5000, Runnable {
                if (shown != null && getAlertView() === shown) {
                    // Slides the banner 200 px upward over 800 ms while the alpha fade runs over
                    // 400 ms.
                    val anim = TranslateAnimation(
                            0f,
                            0f,
                            0f,
                            -200f)

                    anim.duration = 800

                    getAlertView()!!.startAnimation(anim)

                    getAlertView()!!.animate()
                            .alpha(0f)
                            .setDuration(400)
                            .withEndAction { (shown.parent as ViewGroup?)?.removeView(shown) }

                    // Clearing the field lets the next alert through. The faded view is removed
                    // from the layout.
                    setAlertView(null)
                }
            })
        }

        private fun buildAlertView(context: Context, alert: String) : View? {
            // The text must contain a real newline: the first line becomes the title and the
            // second the message, and with no newline index 1 throws IndexOutOfBoundsException.
            // Later lines are dropped.
            val alertFormatSeq = alert.split("\n")

            // TITLE
            val alertTitleFmt = renderMarkdown(context, alertFormatSeq[0]).toString()

            // MESSAGE
            val alertMessageFmt = renderMarkdown(context, alertFormatSeq[1]).toString()

            // FORMAT THE ALERT TEXT WITH SPANNABLE STRING BUILDER
            val spanMarquee = SpannableStringBuilder()

            // APPLY FORMAT STYLE FOR TITLE
            val title = SpannableString(alertTitleFmt)
            // Example: "Sem conexão\nTente de novo" gives the title in textColorRegular, a
            // newline, then the message in secondaryColor.
            title.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorRegular)), 0, alertTitleFmt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // INSERT STYLED SPANNABLE STRING
            spanMarquee.append(title)
            spanMarquee.append(SpannableString("\n"))

            // APPLY FORMAT STYLE FOR MESSAGE
            val message = SpannableString(alertMessageFmt)
            message.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondaryColor)), 0, alertMessageFmt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // INSERT STYLED SPANNABLE STRING
            spanMarquee.append(message)

            // The slot is filled before the view is attached, so callers read the new banner back
            // through getAlertView.
            setAlertView(View.inflate(context, R.layout.alert_internet, null))

            getAlertView()!!.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            getAlertView()!!.findViewById<TextView>(R.id.tv_alert).text = spanMarquee

            // TOUCH LISTENER
            getAlertView()!!.isClickable = true

            // Each banner gets its own detector; SwipeListener reads the shared slot rather than
            // this view.
            val gestureDetector = GestureDetectorCompat(context, SwipeListener())

            // ATTACH TOUCH LISTENER TO ALERT
            getAlertView()!!.setOnTouchListener { view, motionEvent ->

                var event = false
                if (getAlertView() != null) {
                    // Calls performClick because the view is clickable and handles raw touches.
                    getAlertView()!!.performClick()

                    if(gestureDetector.onTouchEvent(motionEvent)) {
                        event = true
                    }
                }

                // The touch is consumed only when the detector reports a handled gesture, such as
                // a qualifying fling.
                event
            }

            return getAlertView()
        }

        // Extracts the error code and message from the JSON carried in the exception message
        private fun resolveErrorMessage(context: Context, exMsg: String): String {
            // Stays "s/n" when no "code": marker is found, and that text then fills the
            // {error_code} placeholder.
            var jsonErrorCode = "s/n"
            val errorCode = try {
                // Expects text like "code": 400, "message": "EMAIL_EXISTS": the code becomes "400"
                // and the message key "EMAIL_EXISTS", which maps to
                // alert_error_email_already_in_use.
                val firstSplit = exMsg.split("\"code\": ")
                jsonErrorCode = firstSplit[1].substringBefore(",")

                val secondSplit = firstSplit[1].split("\"message\": \"")
                var error = secondSplit[1].substringBefore("\"")

                // Keeps only the leading token, so "TOO_MANY_ATTEMPTS_TRY_LATER : Too many..."
                // reduces to "TOO_MANY_ATTEMPTS_TRY_LATER".
                if(error.contains(" ")) {
                    error = error.substringBefore(" ")
                }

                when (error) {
                    "INVALID_IDP_RESPONSE" -> "alert_error_invalid_idp_response"
                    "INVALID_CREDENTIAL" -> "alert_error_invalid_credential"
                    "EXPIRED_OOB_CODE" -> "alert_error_expired_oob_code"
                    "INVALID_OOB_CODE" -> "alert_error_invalid_oob_code"
                    "TOKEN_EXPIRED" -> "alert_error_user_token_expired"
                    "ID_TOKEN_EXPIRED" -> "alert_error_user_token_expired"
                    "INVALID_REFRESH_TOKEN" -> "alert_error_invalid_user_token"
                    "INVALID_EMAIL" -> "alert_error_invalid_email"
                    "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> "alert_error_requires_recent_login"
                    "EMAIL_ALREADY_EXISTS" -> "alert_error_email_already_in_use"
                    "INVALID_GRANT_TYPE" -> "alert_error_invalid_user_token"
                    "OPERATION_NOT_ALLOWED" -> "alert_error_operation_not_allowed"
                    "USER_NOT_FOUND" -> "alert_error_user_not_found"
                    "WEAK_PASSWORD" -> "alert_error_weak_password"
                    "EMAIL_NOT_FOUND" -> "alert_error_user_not_found"
                    "EMAIL_EXISTS" -> "alert_error_email_already_in_use"
                    "INVALID_ID_TOKEN" -> "alert_error_invalid_user_token"
                    "CREDENTIAL_MISMATCH" -> "alert_error_user_mismatch"
                    "INVALID_PASSWORD" -> "alert_error_wrong_password"
                    "ID_TOKEN_REVOKED" -> "alert_error_user_token_expired"
                    "FEDERATED_USER_ID_ALREADY_LINKED" -> "alert_error_account_exists_with_different_credential"
                    "MISSING_REFRESH_TOKEN" -> "alert_error_invalid_user_token"
                    "USER_DISABLED" -> "alert_error_user_disabled"
                    "TOO_MANY_ATTEMPTS_TRY_LATER" -> "alert_error_too_many_attempts_try_later"
                    else -> "alert_unknown_error"
                }
            } catch (e: Exception) {
                // Reached when a split misses its marker and index 1 throws; only a host-lookup
                // failure is then told apart from an unknown error.
                Log.i("UTILS", "Could not formatExceptionMessage: ${e.message}")

                if (exMsg.contains("Unable to resolve host")) {
                    "alert_connection_fail"
                } else {
                    "alert_unknown_error"
                }
            }

            // getIdentifier returns 0 when no string resource has that name, which sends the
            // result to the generic text.
            val stringId = context.resources.getIdentifier(errorCode, "string", context.packageName)
            if(stringId == 0 || errorCode == "alert_unknown_error") {
                val msg = context.getString(R.string.alert_unknown_error)
                // Example: an unmapped message with code 400 yields the unknown-error text with
                // {error_code} replaced by "400".
                return msg.replace("{error_code}", jsonErrorCode)
            }

            return context.getString(stringId)
        }

        /**
         * Looks up a string resource by name. A missing name falls back to the unknown-error text
         * with jsonErrorCode put in its placeholder, so passing "" leaves that spot empty.
         */
        private fun resolveErrorString(context: Context, errorCode: String, jsonErrorCode: String): String {
            val stringId = context.resources.getIdentifier(errorCode, "string", context.packageName)
            if(stringId == 0) {
                val msg = context.getString(R.string.alert_unknown_error)
                return msg.replace("{error_code}", jsonErrorCode)
            }

            return context.getString(stringId)
        }

        fun showAlert(context: Context, layout: ConstraintLayout, stringAlert: String) {
            if (getAlertView() == null) {
                layout.addView(buildAlertView(context, stringAlert))
                // Animates opacity to 1 over 700 ms; fade-out timing starts now, not when the
                // fade-in ends.
                getAlertView()!!.animate().alpha(1f).duration = 700

                scheduleFadeOut()
            }
        }

        /**
         * Turns a failed auth task into a banner: network errors use alert_connection_fail and
         * auth errors use a resource named after their code. Any other FirebaseException goes
         * through the message parser.
         */
        fun showAuthError(context: Context, layout: ConstraintLayout, task: Task<AuthResult>) {
            if (getAlertView() == null) {
                var error = ""

                if (task.exception is FirebaseNetworkException) {
                    error = resolveErrorString(context,"alert_connection_fail","")
                } else if (task.exception is FirebaseAuthException) {
                    val authException = task.exception as FirebaseAuthException
                    val errorCode = authException.errorCode
                    // Example: errorCode "ERROR_WRONG_PASSWORD" becomes the resource name
                    // "alert_error_wrong_password".
                    val exError = errorCode.toLowerCase(Locale.ROOT)
                    error = resolveErrorString(context,"alert_${exError}",errorCode)
                }

                // Resource text must also hold a title line and a message line separated by a
                // newline, as buildAlertView requires.
                if (error.isNotEmpty()) {
                    layout.addView(buildAlertView(context, error))
                    getAlertView()!!.animate().alpha(1f).duration = 700

                    scheduleFadeOut()
                } else if (task.exception is FirebaseException) {
                    val exMsg = task.exception!!.message

                    var msg = exMsg
                    // Only messages with this phrase are parsed for JSON error details; others are
                    // shown unchanged, so they must already hold a newline.
                    if (exMsg!!.contains("An internal error has occurred.")) {
                        msg = resolveErrorMessage(context, exMsg)
                    }

                    showAlert(context, layout, msg!!)
                }
            }
        }

        /**
         * Same mapping as showAuthError for tasks that return no result.
         */
        fun showTaskError(context: Context, layout: ConstraintLayout, task: Task<Void>) {
            if (getAlertView() == null) {
                var error = ""

                if (task.exception is FirebaseNetworkException) {
                    error = resolveErrorString(context,"alert_connection_fail","")
                } else if (task.exception is FirebaseAuthException) {
                    val authException = task.exception as FirebaseAuthException
                    val errorCode = authException.errorCode
                    val exError = errorCode.toLowerCase(Locale.ROOT)
                    error = resolveErrorString(context,"alert_${exError}",errorCode)
                }

                if (error.isNotEmpty()) {
                    layout.addView(buildAlertView(context, error))
                    getAlertView()!!.animate().alpha(1f).duration = 700

                    scheduleFadeOut()
                } else if (task.exception is FirebaseException) {
                    val exMsg = task.exception!!.message

                    var msg = exMsg
                    // A message without this phrase reaches buildAlertView unchanged and needs its
                    // own title/message newline.
                    if (exMsg!!.contains("An internal error has occurred.")) {
                        msg = resolveErrorMessage(context, exMsg)
                    }

                    showAlert(context, layout, msg!!)
                }
            }
        }

        // Dismisses the alert on an upward swipe
        private class SwipeListener : GestureDetector.SimpleOnGestureListener() {

            /**
             * Units are pixels of vertical travel and pixels per second of vertical fling speed.
             */
            private val minSwipeDistance = 100
            private val minSwipeVelocity = 100

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {

                try {
                    // Negative means the finger moved upward. Example: down at y=300, up at y=150
                    // with velocityY -800 gives diffY -150; both thresholds pass and the banner is
                    // dismissed.
                    val diffY = e2!!.y - e1!!.y

                    if (abs(diffY) > minSwipeDistance && abs(velocityY) > minSwipeVelocity) {
                        if (diffY < 0) {
                            val swiped = getAlertView()!!

                            swiped.animate()
                                    .alpha(0f)
                                    .setDuration(400)
                                    .withEndAction { (swiped.parent as ViewGroup?)?.removeView(swiped) }

                            // Clearing the slot at once lets a new alert show while this one
                            // fades, and makes the pending scheduleFadeOut skip it.
                            setAlertView(null)
                        }
                        // A downward fling past the thresholds is also consumed but leaves the
                        // banner in place.
                        return true
                    }
                } catch (ignored: Exception) {}
                return false
            }
        }

        /*
        * BLUR
        * */
        fun applyBlur(activity: Activity, blurView: BlurView, intensity: Float) {
            val decorView = activity.window.decorView
            val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
            val windowBackground = decorView.background

            // Blurs what the activity's content view draws behind blurView, fills cleared areas
            // with the window background first, and uses intensity as the blur radius.
            blurView.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(activity))
                    .setBlurRadius(intensity)
        }

        /*
        * STYLE
        * */

        fun pxToDp(px: Int): Int {
            // Uses the system display density, not the activity's, and truncates toward zero.
            val density = Resources.getSystem().displayMetrics.density

            return (px / density).toInt()
        }

        fun dpToPx(dp: Int): Int {
            val density = Resources.getSystem().displayMetrics.density

            // Example at density 2.75: dpToPx(36) gives 99, and pxToDp(100) gives 36 from 36.36,
            // so round trips can lose a pixel.
            return (dp * density).toInt()
        }

        fun showImmersive(activity: Activity, view: View) {
            val flags = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            // Hides both system bars and lays content out beneath them; the sticky flag lets a
            // swipe reveal the bars only for a while.
            activity.window.decorView.systemUiVisibility = flags

            // Re-apply the flags once the system bars are shown again
            activity.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // Runs whenever the fullscreen bit is cleared, for example after a system
                    // dialog brings the bars back.
                    activity.window.decorView.systemUiVisibility = flags
                }
            }

            // Sets the content only after the flags and listener are in place.
            activity.setContentView(view)
        }

        /*
        * FORMAT & RENDER
        * */

        fun renderMarkdown(context: Context, text: String?): Spanned {
            // A new Markwon instance is built on every call. Strikethrough enables ~~text~~, and
            // soft breaks become real line breaks.
            val markwon = Markwon.builder(context)
                    .usePlugin(StrikethroughPlugin.create())
                    .usePlugin(SoftBreakAddsNewLinePlugin.create())
                    .build()

            // Turn escaped newline sequences into real line breaks
            val htmlText = text!!.replace("\\n", "\r\n")
            // text must be non-null; the !! above throws on null.
            return markwon.toMarkdown(htmlText)
        }

        fun formatDate(date: Date): String {
            // Chooses by the default locale's language: Spanish gives day number, "de", then the
            // month name; English gives month name then day; any other language uses the Brazilian
            // Portuguese form.
            val pattern: SimpleDateFormat = when (Locale.getDefault().language) {
                "es" -> SimpleDateFormat("dd 'de' MMMM", Locale("es", "ES"))
                "en" -> SimpleDateFormat("MMMM dd", Locale.ENGLISH)
                else -> SimpleDateFormat("dd 'de' MMMM", Locale("pt", "BR"))
            }

            return pattern.format(date)
        }

        fun formatTime(date: Date): String {
            // 24-hour clock, so an afternoon time reads like "14:05".
            val pattern = SimpleDateFormat("HH:mm", Locale.getDefault())

            return pattern.format(date)
        }

        fun currentTimestamp(): String {
            // Built from the device clock in the default time zone; the fixed-width, zero-padded
            // fields sort lexically in time order.
            val pattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            return pattern.format(Calendar.getInstance().time)
        }

        /*
        * LOG EXCEPTIONS
        * */

        // Records a RuntimeException carrying the key in Crashlytics
        fun logException(key: String, e: Throwable) {
            try {
                // The recorded exception's message is key and its stack trace starts at this call.
                throw RuntimeException(key)
            } catch (cr: Exception) {
                FirebaseCrashlytics.getInstance().recordException(cr)
            }
        }

        /*
        * BILLING
        * */

        fun billingResponseMessage(codeResponse: Int): String {
            // Maps Play Billing response codes to short upper-case labels for display or logs.
            return when(codeResponse) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE TIMEOUT"
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM ALREADY OWNED"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM NOT OWNED"
                // Both OK and any code not listed here give an empty string.
                BillingClient.BillingResponseCode.OK -> ""
                BillingClient.BillingResponseCode.ERROR -> "ERROR"
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER ERROR"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM UNAVAILABLE"
                BillingClient.BillingResponseCode.USER_CANCELED -> "USER CANCELED"
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE UNAVAILABLE"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING UNAVAILABLE"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE NOT SUPPORTED"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE DISCONNECTED"
                else -> ""
            }
        }
    }
}
