/*
 * Adds a line of the form Screen: name to the Crashlytics log, which is sent along with any later
 * crash report.
 */
package agenda

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Screen logs go to the Crashlytics log, like the app's other logs.
 */
object Analytics {
    fun logPlayerScreen(screenName: String) {
        FirebaseCrashlytics.getInstance().log("Screen: $screenName")
    }
}
