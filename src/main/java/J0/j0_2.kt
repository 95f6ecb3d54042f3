/*
 * Short names for a float snapshot state and its setter.
 */
package J0

import androidx.compose.runtime.MutableFloatState

/** MutableFloatState under its obfuscated name; i(x) sets its value. */
typealias j0_2 = MutableFloatState

fun MutableFloatState.i(value: Float) {
    floatValue = value
}
