package kotlin.ranges

/** coerceAtMost under its obfuscated name: b(value, max). */
object d_2 {
    fun b(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)
}
