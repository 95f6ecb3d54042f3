package P4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.bridgeValue

/** verticalScroll(modifier, state) and rememberScrollState in compiled form, under their obfuscated names: b0, N. */
object d_2 {
    fun b0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    fun N(composer: Composer): ScrollState = bridgeValue(composer) { rememberScrollState() }
}
