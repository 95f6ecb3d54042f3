package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexG(repository: PermissionRepository) {
    // Moves to the index after the current one; no bound check happens here.
    repository.scrollToPage(repository.currentPage + 1)
}
