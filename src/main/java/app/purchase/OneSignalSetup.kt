/*
 * Handlers that OneSignal calls for incoming and opened push notifications. An incoming one is
 * only logged. An opened one that names an event restarts the app's task on the screen that leads
 * to that event.
 */
package app.purchase

import android.content.Context
import android.content.Intent
import br.com.landalia.activities.HomeActivity
import br.com.landalia.activities.LoginActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

/**
 * Push notification handlers given to OneSignal in MyApplication.
 */
object OneSignalSetup {

    class NotificationReceivedHandler(context: Context) : OneSignal.NotificationReceivedHandler {
        /**
         * Adds the notification's ID to the Crashlytics log; a null payload logs the word null.
         */
        override fun notificationReceived(notification: OSNotification) {
            FirebaseCrashlytics.getInstance().log("Notification received: ${notification.payload?.notificationID}")
        }
    }

    /**
     * A notification whose data holds an "eventId" opens that event: Home with deeplink_eventId
     * when a user is signed in, else Login with deeplink_alert.
     */
    class NotificationOpenedHandler(private val context: Context) : OneSignal.NotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenResult) {
            // Any null along this chain, or data without an eventId, returns before any screen
            // starts.
            val eventId = result.notification?.payload?.additionalData?.optString("eventId", null) ?: return
            val intent = if (FirebaseAuth.getInstance().currentUser != null) {
                Intent(context, HomeActivity::class.java).putExtra("deeplink_eventId", eventId)
            } else {
                Intent(context, LoginActivity::class.java).putExtra("deeplink_alert", eventId)
            }
            // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK drops the screens
            // already in the task, so back does not return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
