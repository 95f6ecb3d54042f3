/*
 * Predicate that is true for each element that is not a j.
 */
package context

import V0.j
import V0.m_2

object NotInstanceFilter :
    (m_2) -> Boolean {
    override fun invoke(element: m_2): Boolean = element !is j
}
