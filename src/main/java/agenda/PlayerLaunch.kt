/*
 * Keeps one process-wide mode string, null until the first setMode call and overwritten by each
 * later one.
 */
package agenda

/**
 * Records the mode the player was last opened in (PlayerActivity.ON_DEMAND from the categories
 * tab). The player itself takes its mode from the event status.
 */
object PlayerLaunch {
    private var mode: String? = null

    fun setMode(mode: String) {
        this.mode = mode
    }
}
