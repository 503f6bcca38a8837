package app.data

/**
 * Holds the signed-in user's document (Wellness-Users/{uid}) for the session.
 */
object CommentStore {
    private var document: DocumentWrapper? = null

    val instance = this

    val sessionAccessor = SessionAccessor

    fun save(doc: DocumentWrapper) {
        document = doc
    }

    fun put(doc: DocumentWrapper) {
        document = doc
    }

    fun get(): DocumentWrapper? {
        return document
    }

    object SessionAccessor {
        fun current(): DocumentWrapper? {
            return document
        }

        fun getCurrentDocument(): DocumentWrapper? {
            return document
        }
    }
}
