package app.onboard

import J0.b0
import J0.k0_2
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import state.ProvidedStateFactory
import xc.g

// Builds a flow from the pager state and hands its values to the settings block.
suspend fun loadSettings(
    pagerState: PagerState,
    settings: k0_2,
    context: Context,
) {
    // Returns only after g returns; settings and context pass unchanged to loadSettingsBlock.
    b0(ProvidedStateFactory(pagerState, 9)).g(loadSettingsBlock(settings, context))
}
