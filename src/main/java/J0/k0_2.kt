/*
 * Gives Compose's MutableIntState, an unboxed int state, a short alias.
 */
package J0

import androidx.compose.runtime.MutableIntState

typealias k0_2 = MutableIntState
