/*
 * Gives the billing view model's prompt visibility and its paywall start a second name; start
 * passes its arguments unchanged to IapScreen.trackScreenView.
 */
package app.iap

import W2.M_2
import app.purchase.PurchaseViewModel

/** The zero-ads prompt's visibility, under the name the billing view model's callers use. */
val PurchaseViewModel.Companion.zeroAdsVisible get() = PurchaseViewModel.isVisible

/** A purchase started from a screen: the paywall, once billing is ready. */
object PurchaseFlow {
    fun start(viewModel: PurchaseViewModel, screen: String, navController: M_2) =
        IapScreen.trackScreenView(viewModel, screen, navController)
}
