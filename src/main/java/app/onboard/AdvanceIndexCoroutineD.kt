package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexD(repository: PermissionRepository) {
    // Moves one index forward from the current one; nothing here limits the result.
    repository.scrollToPage(repository.currentPage + 1)
}
