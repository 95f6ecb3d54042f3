package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexB(repository: PermissionRepository) {
    // Scrolls one index past the current one; no upper bound is checked here.
    repository.scrollToPage(repository.currentPage + 1)
}
