/*
 * Process-wide holder of the chosen event and the event list the agenda loaded.
 */
package app.data

/**
 * The selected event and the event list the agenda loaded (the first one is the live event).
 */
object EventRepository {
    var current: DocumentWrapper? = null

    /**
     * Renames the Java getter, which would otherwise clash with getEvents().
     */
    @get:JvmName("getEventList")
    var events: List<DocumentWrapper>? = null

    fun getEvents(): List<DocumentWrapper> {
        return events ?: emptyList()
    }
}
