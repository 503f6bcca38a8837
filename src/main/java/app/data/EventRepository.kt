package app.data

/**
 * The selected event and the event list the agenda loaded (the first one is the live event).
 */
object EventRepository {
    var current: DocumentWrapper? = null

    @get:JvmName("getEventList")
    var events: List<DocumentWrapper>? = null

    val instance: DocumentWrapper?
        get() = current

    fun getCurrentEvent(): DocumentWrapper? {
        return current
    }

    fun select(event: DocumentWrapper) {
        current = event
    }

    fun setSelectedEvent(event: DocumentWrapper) {
        current = event
    }

    fun getEvents(): List<DocumentWrapper> {
        return events ?: emptyList()
    }
}
