package app.onboard

import app.ads2.AdManager
import permission.PermissionRepository

suspend fun clearDebugFlag(repository: PermissionRepository) {
    // Clears debug on the primary manager, then moves one index forward.
    AdManager.primary().debug = false
    repository.scrollToPage(repository.currentPage + 1)
}
