/*
 * Watches the signed-in user's subscription and, when it is not valid, replaces the whole task
 * with ReactiveSubscriptionActivity. The companion holds state shared across activities: the
 * current activity, whether it changed, and whether an activity was paused.
 * ActivityLifecycleTracker updates that state and schedules a check when HomeActivity is created,
 * or when the same activity resumes after a pause. A check waits one second, then attaches a
 * Firestore snapshot listener to the user's document, so it also reacts to later changes.
 */
package br.com.landalia.services

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import app.alert.AlertOverlay
import app.data.AppInitializer
import app.purchase.OneSignalSetup
import br.com.landalia.activities.ReactiveSubscriptionActivity
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.onesignal.OneSignal
import java.util.Calendar

class MyApplication : Application() {

  companion object SubscriptionGuard {

    var activityChanged: Boolean = false

    var currentActivity: Activity? = null

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    /**
     * Any activity pause sets this. Creating a different activity or scheduling a check clears it.
     */
    var paused: Boolean = false

    private fun listenForSubscription() {
      val firestore = FirebaseFirestore.getInstance()
      val collection = firestore.collection("Wellness-Users")
      val document = FirebaseAuth.getInstance().currentUser!!.uid
      collection.document(document).addSnapshotListener { res, err ->
        // No errors ?
        if (err == null)
          // Requires catching ...
          try {
            @Suppress("UNCHECKED_CAST")
            val altDocArc = res!!.get("Subscriptions") as MutableMap<String, Any>
            @Suppress("UNCHECKED_CAST")
            val altDocAp = altDocArc["LandaLia"] as MutableMap<String, Any>
            val altStatus = altDocAp["status"].toString()
            // Any value other than the exact string valid fails here, including a missing status,
            // which toString turns into the text null.
            if (altStatus != "valid") {
              // Detected invalid subscription
              launchReactiveScreen("alert_expired_subscription")
              return@addSnapshotListener
            }
            @Suppress("UNCHECKED_CAST")
            val altDoc = altDocAp["data"] as MutableMap<String, Any>
            // Check expiration date
            val expirationTimestamp = altDoc.getValue("expires_date") as Timestamp
            // The subscription counts as expired only when the current time is strictly after the
            // stored expiry; an equal instant still passes.
            if (Calendar.getInstance().time > expirationTimestamp.toDate()) {
              launchReactiveScreen("alert_expired_subscription")
            }
          } catch (e: Exception) {
            AlertOverlay.logException("subscriptionValidate error", e)
            launchReactiveScreen("alert_invalid_signature")
          }
      }
    }

    private fun launchReactiveScreen (alertKey: String) {
      val intent = Intent(appContext, ReactiveSubscriptionActivity::class.java)
      // The alert key travels as the extra's name, with an empty value.
      intent.putExtra(alertKey, "")
      // NEW_TASK with CLEAR_TASK discards the back stack, so the user cannot return to the open
      // screen; the current activity is also finished.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      currentActivity!!.startActivity(intent)
      currentActivity!!.finish()
    }

    private fun scheduleSubscriptionCheck() {
      // Logged
      if (FirebaseAuth.getInstance().currentUser != null) {
        // Schedule subscription check
        AlertOverlay.runDelayed(1000) { listenForSubscription() }
      }
    }
  }
  class ActivityLifecycleTracker : ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      val currentActivity = SubscriptionGuard.currentActivity
      // Records the newly created activity only when it differs from the tracked one, and clears
      // any earlier pause.
      if (currentActivity == null || currentActivity != activity) {
        SubscriptionGuard.currentActivity = activity
        SubscriptionGuard.activityChanged = true
        SubscriptionGuard.paused = false
      }
      if (activity.javaClass.name.contains("HomeActivity")) {
        SubscriptionGuard.scheduleSubscriptionCheck()
        // Prevent running validation in case of onResume
        SubscriptionGuard.paused = false
      }
      Log.i("ActivityLifecycle", "created")
    }

    override fun onActivityStarted(activity: Activity) {
      Log.i("ActivityLifecycle", "started")
    }

    override fun onActivityResumed(activity: Activity) {
      // NOT OnBoardingActivity? - PaywallActivity?
      if ((!activity.javaClass.name.contains("OnBoardingActivity")) &&
        (!activity.javaClass.name.contains("PaywallActivity")) &&
        (!activity.javaClass.name.contains("ReactiveSubscriptionActivity"))) {
        // Same Activity changed?
        if (SubscriptionGuard.activityChanged && SubscriptionGuard.paused) {
          if (SubscriptionGuard.currentActivity == activity) {
            SubscriptionGuard.scheduleSubscriptionCheck()
            SubscriptionGuard.paused = false
          }
        }
      }
      // Updated for every activity, including the excluded ones, so launchReactiveScreen acts on
      // whichever activity was last created or resumed.
      SubscriptionGuard.currentActivity = activity
      Log.i("ActivityLifecycle", "Resumed")
    }

    override fun onActivityPaused(activity: Activity) {
      SubscriptionGuard.paused = true
      Log.i("ActivityLifecycle", "Paused")
    }

    override fun onActivityStopped(activity: Activity) {
      Log.i("ActivityLifecycle", "stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      Log.i("ActivityLifecycle", "saveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
      Log.i("ActivityLifecycle", "destroyed")
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Must be set before the OneSignal handlers, which take it as non-null, and before any check
    // launches the reactive screen.
    appContext = applicationContext
    registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    OneSignal
      .startInit(this)
      .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
      .unsubscribeWhenNotificationsAreDisabled(true)
      .setNotificationReceivedHandler(OneSignalSetup.NotificationReceivedHandler(appContext!!))
      .setNotificationOpenedHandler(OneSignalSetup.NotificationOpenedHandler(appContext!!))
      .init()
    try {
      // Track network state
      val networkRequest = NetworkRequest.Builder()
      val connectivityManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
      // The flag starts false until onAvailable reports a network, and it stays false if
      // registration throws. It is set before registering, so an early onAvailable is kept.
      AppInitializer.NetworkStateInstance.isConnected = false
      connectivityManager.registerNetworkCallback(networkRequest.build(), ConnectivityCallback())
    }catch (_: Exception) {
      AppInitializer.NetworkStateInstance.isConnected = false
    }
  }
}
