package app.onboard

import app.ads2.AdManager
import permission.PermissionRepository

suspend fun resetDebugFlag(repository: PermissionRepository) {
    // Clears debug on the secondary manager, then moves one index forward.
    AdManager.secondary().debug = false
    repository.scrollToPage(repository.currentPage + 1)
}
