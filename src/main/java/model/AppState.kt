/*
 * Process-wide flag that asks the agenda to reload its events on its next check.
 */
package model

object AppState {
    /** Set when the agenda must load its events again; the agenda clears it. */
    var reloadEvents: Boolean = false
}
