/*
 * Small paywall helpers: user feedback and link opening, header images rotated across three slots,
 * and the prices and trial flag for a package. The prices come from PriceTextProvider, with a kind
 * chosen for each package.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.billing.PricedPackage
import app.iap.IapScreen
import app.iap.PurchaseIds
import core.ContextProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows message in a long toast. */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Opens url in the browser; as LinkOpener does, a failure to open it is dropped. */
fun openCustomTab(context: Context, url: String) {
    try {
        // ACTION_VIEW lets the system pick an app for the URL. If starting it throws, the
        // exception is caught and nothing else happens.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (_: Exception) {
    }
}

/** The header image of one of the three slots: the slots show three images in turn, moving one every step of index. */
class SlotImageProvider(private val index: Int, private val slot: Int) : () -> Int {
    /**
     * Example: index 1 in slot 2 gives (1 + 2) % 3 = 0, the first header image. Raising index by
     * one moves every slot to its next image, wrapping after the third.
     */
    override fun invoke(): Int = headerImages[(index + slot) % headerImages.size]

    private companion object {
        val headerImages = intArrayOf(
            com.pridatra.gpscamera.R.drawable.img_iap_header_1,
            com.pridatra.gpscamera.R.drawable.img_iap_header_2,
            com.pridatra.gpscamera.R.drawable.img_iap_header_3,
        )
    }
}

/** What the paywall's resume effect returns. */
typealias PauseOrDisposeResult = app.nav.LifecycleEffectResult

/** StateFlowImpl's state update under its obfuscated name: l(null, value) sets value (the callers expect no state). */
fun <T> MutableStateFlow<T>.l(expected: Any?, value: T) {
    this.value = value
}

/** The paywall's call form of IapScreen.Content (screenName; useScaffold in showAd's place). */
@Composable
fun IapScreen.Content(navController: NavController?, screenName: String, useScaffold: Boolean) =
    Content(navController, screen = screenName, showAd = useScaffold)

/** Whether the package's default offer starts with a free trial. */
val PricedPackage.hasFreeTrial: Boolean get() = m4.a_2.f0(this)

/** The package's price as the paywall shows it: the Yearly price, or the Lifetime one (PriceTextProvider 0 or 1). */
val PricedPackage.price: String
    get() = PriceTextProvider(persistentListOf(this), ContextProvider.get(), if (product.id == PurchaseIds.Yearly.getId()) 0 else 1)() as String

/** The struck-through original price: Lifetime's price × 100 / 45 (PriceTextProvider 2). */
val PricedPackage.originalPrice: String
    get() = PriceTextProvider(persistentListOf(this), ContextProvider.get(), 2)() as String
