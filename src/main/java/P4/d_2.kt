/*
 * Supplies the vertical scrolling pieces and Template1's stamp body. The ScrollState from N should
 * be passed to b0 so that the remembered position drives the scroll.
 */
package P4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.stamp.state.StampState
import app.stamp.stampBody
import app.template.TemplateType
import compose.bridgeValue

/**
 * k forwards only the changed mask. flag and defaults are never read, so the template is always
 * Template1.
 */
object d_2 {
    /** verticalScroll(state) */
    fun b0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() in compiled form. */
    fun N(composer: Composer): ScrollState = bridgeValue(composer) { rememberScrollState() }

    /** Template1's body. */
    fun k(modifier: Modifier, state: StampState, flag: Boolean, composer: Composer, changed: Int, defaults: Int) =
        stampBody(TemplateType.Template1, modifier, state, composer, changed)
}
