package app.onboard

import app.ads.AdsController
import permission.PermissionRepository

suspend fun clearSecondAdSkip(repository: PermissionRepository) {
    // Clears the second ad page's skip flag, then moves one index forward.
    AdsController.secondPlacement().enabled = false
    repository.scrollToPage(repository.currentPage + 1)
}
