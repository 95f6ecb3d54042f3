package app.onboard

import J0.b0
import J0.k0_2
import android.content.Context
import permission.PermissionRepository
import state.ProvidedStateFactory
import xc.g

// Builds a flow from the repository and hands its values to the settings block.
suspend fun loadSettings(
    repository: PermissionRepository,
    settings: k0_2,
    context: Context,
) {
    // Returns only after g returns; settings and context pass unchanged to loadSettingsBlock.
    b0(ProvidedStateFactory(repository, 9)).g(loadSettingsBlock(settings, context))
}
