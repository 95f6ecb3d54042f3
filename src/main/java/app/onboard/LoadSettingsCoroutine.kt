package app.onboard

import J0.k0_2
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import permission.PermissionRepository
import state.ProvidedStateFactory

// Builds a flow from the repository and hands its values to the settings block.
suspend fun loadSettings(
    repository: PermissionRepository,
    settings: k0_2,
    context: Context,
) {
    // Returns only after collect returns; settings and context pass unchanged to loadSettingsBlock.
    snapshotFlow(ProvidedStateFactory(repository, 9)).collect(loadSettingsBlock(settings, context))
}
