/*
 * Wraps a Firestore DocumentSnapshot so callers get fallbacks instead of exceptions: number and
 * boolean getters return 0 or false when a field is missing or has another type, and getString
 * returns "" and logs the miss to Crashlytics. It also holds an active flag that only setActive
 * changes.
 */
package app.data

import com.google.firebase.Timestamp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

class DocumentWrapper(private val document: DocumentSnapshot) {

    private var active: Boolean = false

    fun getValue(key: String?): Any? {
        // key!! throws NullPointerException for a null key, and nothing here catches it.
        return document.get(key!!)
    }

    fun getBoolean(key: String?): Boolean {
        return try {
            // The inner !! throws on an absent field, and the catch turns that, or a null key,
            // into false.
            document.getBoolean(key!!)!!
        } catch (e: Exception) {
            false
        }
    }

    fun getDate(key: String?): Date? {
        return document.getDate(key!!)
    }
    fun getDocumentId(): String {
        return document.id
    }

    fun isActive(): Boolean {
        return active
    }

    fun getLong(key:String?): Long {
        return try {
            document.getLong(key!!)!!
        } catch (e: Exception) {
            0
        }
    }

    fun getNestedLong(key1:String, key2: String): Long {
        // If key1 is absent, the cast fails and the catch returns 0. If key2 is absent, the elvis
        // returns 0.
        return try {
            (document.get(key1) as Map<String, Long>)[key2] ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getMapList(key: String): ArrayList<Map<String, String>> {
        // Unlike the other getters, an absent field or failed cast throws here.
        return document.get(key) as ArrayList<Map<String, String>>
    }

    fun getStatus() : String {return document.get("status") as String}

    fun getString(key: String): String {
        return if (document.getString(key) != null)
            document.getString(key)!!
        else
        {
            // A missing field is reported to Crashlytics, except for "phone"
            try{
                // The exception is thrown and caught at once only to give recordException a stack
                // trace. For "phone", nothing is logged and "" is still returned.
                if (key != "phone")
                    throw RuntimeException("getString key null: $key")
            }
            catch (e: Exception)
            {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            ""
        }

    }

    fun getNestedString(key1:String, key2: String): String? {
        return try {
            (document.get(key1) as Map<String, String>)[key2]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads Subscriptions.LandaLia.data; null when any level is absent or not a map.
     */
    fun getSubscriptionData(): Map<String,Any>? {
        return try {
            val map = document.get("Subscriptions") as Map<String,Any>
            // If LandaLia is absent, the result is null through the nullable cast. If
            // Subscriptions is absent, its non-null cast fails and the catch returns null.
            val zen = map["LandaLia"] as Map<String,Any>?
            zen?.get("data") as Map<String,Any>?
        }catch (e: Exception) {
        return null
        }
    }


    fun getTimestamp(key: String?): Timestamp? {
        return document.getTimestamp(key!!)
    }

    fun setActive(active: Boolean) {
        this.active = active
    }
}
