package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexC(repository: PermissionRepository) {
    // Requests the index after the current one; no bound check happens in this function.
    repository.scrollToPage(repository.currentPage + 1)
}
