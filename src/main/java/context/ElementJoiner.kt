/*
 * Fold operator that joins element strings with ", " and puts no separator before the first one.
 */
package context

import V0.m_2

object ElementJoiner : (String, m_2) -> String {
    override fun invoke(acc: String, element: m_2): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
