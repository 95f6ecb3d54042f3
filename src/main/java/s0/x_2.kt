package s0

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import compose.bridgeValue

/** stringResource in compiled form. */
object x_2 {
    fun g(id: Int, composer: Composer): String = bridgeValue(composer) { stringResource(id) }
}
