/*
 * Process-wide slot for the signed-in user's document; put replaces it, and get returns null until
 * the first put.
 */
package app.data

/**
 * Holds the signed-in user's document (Wellness-Users/{uid}) for the session.
 */
object UserRepository {
    private var document: DocumentWrapper? = null

    fun put(doc: DocumentWrapper) {
        document = doc
    }

    fun get(): DocumentWrapper? {
        return document
    }
}
