/*
 * Seeds the local cache with the device's music volume on the first run and holds a process-wide
 * connectivity flag.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import app.alert.LocalCache

object AppInitializer {

    /** Stores the current music volume as "audio_volume" when none is stored yet. */
    fun initialize(activity: Activity) {
        val cache = LocalCache()
        // Only the first call stores a value; e.g. a volume saved as 7 stays 7 however the device
        // volume changes later.
        if (cache.get("audio_volume") == null) {
            val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Stored as a decimal string because LocalCache holds strings only.
            cache.put("audio_volume", manager.getStreamVolume(AudioManager.STREAM_MUSIC).toString())
        }
    }

    /** The device's network state, kept by ConnectivityCallback. */
    object NetworkStateInstance {
        @JvmField
        var isConnected: Boolean = false
    }
}
