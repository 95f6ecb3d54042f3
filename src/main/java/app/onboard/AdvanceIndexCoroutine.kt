package app.onboard

import permission.PermissionRepository

suspend fun advanceIndex(repository: PermissionRepository) {
    // Scrolls to the index after the current one; nothing here checks an upper bound.
    repository.scrollToPage(repository.currentPage + 1)
}
