/*
 * A second short alias for Compose's MutableState.
 */
package J0

typealias n0_2<T> = androidx.compose.runtime.MutableState<T>
