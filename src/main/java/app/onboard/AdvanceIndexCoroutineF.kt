package app.onboard

import permission.PermissionRepository

suspend fun advanceIndexF(repository: PermissionRepository) {
    // Asks for the next index after the current one; nothing here checks the bound.
    repository.scrollToPage(repository.currentPage + 1)
}
