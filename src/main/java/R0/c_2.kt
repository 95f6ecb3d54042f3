/*
 * Remembers a composable lambda under key in the current composition, so recompositions reuse one
 * lambda object.
 */
package R0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import compose.bridgeValue

/** rememberComposableLambda(key, tracked, block) in compiled form: b(key, block, composer). */
object c_2 {
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = bridgeValue(composer) { rememberComposableLambda(key, true, block) }
}
