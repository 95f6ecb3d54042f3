/*
 * Resolves a string resource during composition through bridgeValue and returns the string for id.
 */
package res

import androidx.compose.runtime.Composer
import compose.bridgeValue

/** stringResource in compiled form. */
object ResourcesKt {
    fun stringResource(id: Int, composer: Composer): String = bridgeValue(composer) { androidx.compose.ui.res.stringResource(id) }
}
