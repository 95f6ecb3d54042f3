/*
 * Joins two o_2 values into a binary tree. Folding and predicate checks visit the left side, then
 * the right side.
 */
package context

import V0.m_2
import V0.o_2

class CombinedContext(
    val left: o_2,
    val right: o_2,
) : o_2 {

    override fun equals(other: Any?): Boolean =
        other is CombinedContext && left == other.left && right == other.right

    /**
     * The hash is asymmetric, so swapping left and right changes it, in line with equals.
     */
    override fun hashCode(): Int = right.hashCode() * 31 + left.hashCode()

    override fun <R> o(initial: R, operation: (R, m_2) -> R): R =
        right.o(left.o(initial, operation), operation)

    override fun r(predicate: (m_2) -> Boolean): Boolean =
        left.r(predicate) && right.r(predicate)

    /**
     * Elements A and B print as "[A, B]".
     */
    override fun toString(): String =
        "[" + o("", ElementJoiner) + "]"
}
