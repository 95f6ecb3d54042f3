/*
 * Completes a pending package-list request from the result of an offerings lookup. Kind 0 treats
 * the argument as an error and any other kind treats it as Offerings. Every path resumes with a
 * list, so a failed lookup gives the waiting coroutine an empty list rather than an exception.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError

import kotlin.collections.emptyList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.util.LogHolder

class PackageFetchCallback(
    private val continuation: CancellableContinuation<List<Package>>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as PurchasesError
                LogHolder.tag("PandaRevenueCat")
                LogHolder.warn("updatePackageItem: error $error")
                continuation.resume(emptyList())
            }
            else -> {
                val offerings = p1 as Offerings
                // A missing current offering, absent packages and an empty package list all end as
                // the empty result below.
                val availablePackages = offerings.current?.availablePackages?.takeIf { it.isNotEmpty() }
                if (availablePackages != null) {
                    continuation.resume(availablePackages)
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    }
}
