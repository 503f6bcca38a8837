/*
 * Wraps one private SharedPreferences file named LocalCache; get returns null for an absent key,
 * and put updates memory at once and writes to disk in the background.
 */
package app.alert

import android.content.Context
import br.com.landalia.services.MyApplication

/**
 * Persistent string key/value store shared by every instance (one SharedPreferences file).
 */
class LocalCache {
    /**
     * Needs MyApplication.appContext set before any instance is made; the !! throws otherwise.
     */
    private val preferences = MyApplication.appContext!!.getSharedPreferences("LocalCache", Context.MODE_PRIVATE)

    fun get(key: String): String? {
        return preferences.getString(key, null)
    }

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
