/*
 * Exposes one shared gate that re-checks ad consent and purchase state on every call.
 */
package appstate

import app.billing.PurchaseManager

/** The banner's gate: an ad may load while consent allows requests and nothing is paid. */
class AppContainer private constructor() {
    /**
     * && short-circuits, so purchase state is read only when consent allows ads.
     */
    fun isAllowed(): Boolean =
        app.container.AppContainer.getInstance().canRequestAds() && !PurchaseManager.INSTANCE.isPurchased()

    companion object {
        val instance = AppContainer()
    }
}
