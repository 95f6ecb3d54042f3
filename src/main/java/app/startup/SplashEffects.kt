/*
 * Splash start-up suspend calls for a caller's effect scope: one starts the ads loading and the
 * other refreshes the billing packages.
 */
package app.startup

import android.content.Context
import app.ads.AdModule
import app.billing.PurchaseManager
import app.data.AppInstance

/** Starts loading the splash's ads: its interstitial, and on the first open the language screen's native ad. */
suspend fun LoadPackagesEffect(context: Context) {
    if (AppInstance.INSTANT.isFirstOpen()) AdModule.nativeAd.value.loadAd(context)
    AdModule.appOpenAd.value.load(context)
}

/** Brings the billing packages up to date. */
suspend fun PackageSyncEffect() {
    PurchaseManager.INSTANCE.updatePackageData()
}
