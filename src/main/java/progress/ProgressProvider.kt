/*
 * Returns kind as a Float, so kind 0 gives 0f and kind 1 gives 1f.
 */
package progress

/** A progress indicator's value: kind 1 is full. */
class ProgressProvider(private val kind: Int) : () -> Float {
    override fun invoke(): Float = kind.toFloat()
}
