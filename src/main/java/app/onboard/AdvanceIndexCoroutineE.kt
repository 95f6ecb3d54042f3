package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexE(repository: PermissionRepository) {
    // Scrolls to the current index plus one; no upper bound is checked here.
    repository.scrollToPage(repository.currentPage + 1)
}
