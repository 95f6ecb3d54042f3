package app.onboard

import app.ads.AdsController
import permission.PermissionRepository

suspend fun clearFirstAdSkip(repository: PermissionRepository) {
    // Clears the first ad page's skip flag, then moves one index forward.
    AdsController.firstPlacement().enabled = false
    repository.scrollToPage(repository.currentPage + 1)
}
