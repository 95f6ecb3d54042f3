/*
 * Maps a lazy-list index to its key; an index outside items or a null selector result throws.
 */
package app.lists

/** A lazy list's key lambda: the key of item index is selector(index, items[index]). */
class ItemKeyLambda(
    private val selector: (Any?, Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])!!
}
