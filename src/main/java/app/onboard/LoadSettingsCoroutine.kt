package app.onboard

import J0.k0_2
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import state.ProvidedStateFactory

// Builds a flow from the pager state and hands its values to the settings block.
suspend fun loadSettings(
    pagerState: PagerState,
    settings: k0_2,
    context: Context,
) {
    // Returns only after collect returns; settings and context pass unchanged to loadSettingsBlock.
    snapshotFlow(ProvidedStateFactory(pagerState, 9)).collect(loadSettingsBlock(settings, context))
}
