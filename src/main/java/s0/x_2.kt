/*
 * Exposes stringResource and painterResource as plain functions that take an explicit composer.
 * Each runs its lookup through bridgeValue and returns the resolved string or painter.
 */
package s0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.bridgeValue

/** stringResource(id) in compiled form: g(id, composer). */
object x_2 {
    fun g(id: Int, composer: Composer): String = bridgeValue(composer) { stringResource(id) }
}

/** painterResource(id) in compiled form: f(id, composer). */
object w_2 {
    fun f(id: Int, composer: Composer): Painter = bridgeValue(composer) { painterResource(id) }
}
