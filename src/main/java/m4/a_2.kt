package m4

import com.revenuecat.purchases.Package

/** Paywall helpers under their obfuscated names. */
object a_2 {
    /** Whether the package's default offer starts with a free trial; false without a package. */
    fun f0(pkg: Package?): Boolean = pkg?.product?.defaultOption?.freePhase != null
}
