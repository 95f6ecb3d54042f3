package app.billing

import kotlinx.coroutines.withTimeoutOrNull
import logging.LogHolder

suspend fun PurchaseManager.fetchPackages() {
    packagesState.value = PackagesStatus.Fetching

    // The list is emptied before fetching, so a timed-out or empty fetch leaves it empty rather
    // than stale.
    lock.clear()

    // Gives up after 20 seconds and falls back to an empty package list.
    val packages = withTimeoutOrNull(20000L) {
        fetchOfferings()
    }

    packages?.forEach {
        val logger = LogHolder.tree
        logger.tag(TAG)
        logger.log("package: ${it}")
    }

    lock.addAll(packages ?: listOf())
    packagesState.value = PackagesStatus.Done
}
