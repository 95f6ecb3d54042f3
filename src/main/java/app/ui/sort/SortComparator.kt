/*
 * Orders items in one of two ways chosen by kind. Kind 0 ranks the buttons of a toggle group, and
 * any other kind compares the string forms a selector produces for two z values.
 */
package app.ui.sort

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import dc.z

class SortComparator(val target: Any, val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val button = o1 as MaterialButton
                val otherButton = o2 as MaterialButton
                val compare = button.q.compareTo(otherButton.q)
                if (compare == 0) {
                    // Ties on q fall to the pressed state, where false sorts before true, and then
                    // to child position in the group. For example, an unpressed button comes
                    // before a pressed one with equal q.
                    val compare2 = button.isPressed.compareTo(otherButton.isPressed)
                    if (compare2 == 0) {
                        val group = target as MaterialButtonToggleGroup
                        group.indexOfChild(button).compareTo(group.indexOfChild(otherButton))
                    } else {
                        compare2
                    }
                } else {
                    compare
                }
            }
            else -> {
                val selector = target as Function1<z, Any>
                Oa.d_2.a(
                    selector.invoke(o1 as z)
                        .toString(),
                    selector.invoke(o2 as z)
                        .toString()
                )
            }
        }
    }
}
