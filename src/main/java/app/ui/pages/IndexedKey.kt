/*
 * Maps a list index to an item key by applying the selector to the entry there.
 */
package app.ui.pages

/** The key of the item at an index of entries, by the selector. */
class IndexedKey(private val selector: (Any?) -> Any, private val entries: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(entries[index])
}
