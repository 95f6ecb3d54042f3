/*
 * Gives every grid index the same null content type, whatever the entries hold.
 */
package app.ui.grid

/** The content type of a grid item: one type for all. */
class ContentTypeLambda(private val entries: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
