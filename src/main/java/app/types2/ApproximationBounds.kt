/*
 * Holds a nullable lower and upper bound of any type.
 */
package app.types2

data class ApproximationBounds(
    val lower: Any?,
    val upper: Any?
)
