/*
 * Keys list items by their enum name; an item that is not an enum throws ClassCastException.
 */
package app.ui.actions

/** The key of a list item: kind 1 a palette colour's name. */
class KeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Enum<*>).name
}
