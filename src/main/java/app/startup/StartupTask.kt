/*
 * A zero-argument callback whose behaviour is chosen by index. Index 0 reorders the shared
 * language list. Indexes 8 and 9 set the ad price level and may start a pending ad load, 11 hides
 * the purchase view, and 14 and 15 dismiss or cancel the ad loading dialog. The remaining indexes
 * return constant values, the current time or a fresh LazyListState.
 */
package app.startup

import Kc.A_2
import Kc.D_2
import Kc.w_2
import app.ads.AdLoadingDialog
import app.ads2.AdManager
import app.ads2.LoadAllPriceAdsTask
import app.ads2.LoadHighAdsTask
import app.ads2.PriceLevel
import app.billing.PurchaseManager
import app.purchase.PurchaseViewModel
import com.pridatra.gpscamera.domain.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class StartupTask(private val index: Int) : Function0<Any> {

    override fun invoke(): Any {

        return when (index) {
            0 -> {
                // Moves the device language (or English as fallback) to the top of the list
                val language = Locale.getDefault().language
                // Example: a device language "fr" that matches entry 2 swaps entries 0 and 2; when
                // nothing matches, the English entry is used instead.
                var langIndex = Language.languages.indexOfFirst { it.code.equals(language, true) }
                if (langIndex == -1) {
                    // If English is missing as well, langIndex stays -1 and the read of
                    // languages[langIndex] throws.
                    langIndex = Language.languages.indexOfFirst { it.code.equals("en", true) }
                }
                // The swap changes Language.languages in place for every reader; a match already
                // at index 0 leaves the list unchanged.
                val languages = Language.languages
                val first = languages[langIndex]
                languages[langIndex] = languages[0]
                languages[0] = first
                Unit
            }

            1 -> 1.0f
            2 -> D_2.b
            3 -> w_2.b
            4 -> Kc.t_2.b
            5 -> A_2.b
            6 -> Kc.g_2.b
            7 -> w_2.a

            8 -> {
                AdManager.priceLevel = PriceLevel.AllPrice
                // pendingLoad is cleared only when a load is actually started; for a purchased
                // user it stays set, though the price level still changes.
                if (AdManager.pendingLoad) {
                    if (!PurchaseManager.INSTANCE.isPurchased()) {
                        // The load runs in a new IO scope that is not tied to any lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadAllPriceAdsTask().run()
                        }
                        AdManager.pendingLoad = false
                    }
                }
                Unit
            }

            9 -> {
                // Same as index 8, but it uses the High price level and LoadHighAdsTask.
                AdManager.priceLevel = PriceLevel.High
                if (AdManager.pendingLoad) {
                    if (!PurchaseManager.INSTANCE.isPurchased()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadHighAdsTask().run()
                        }
                        AdManager.pendingLoad = false
                    }
                }
                Unit
            }

            10 -> Unit

            11 -> {
                PurchaseViewModel.isVisible.value = false
                Unit
            }

            12 -> System.currentTimeMillis()
            13 -> false

            14 -> {
                val dialog = AdLoadingDialog.dialog
                // The dialog is closed only when it exists and is showing; index 15 does the same
                // with cancel instead of dismiss.
                if (dialog != null && dialog.isShowing) {
                    AdLoadingDialog.dialog?.dismiss()
                }
                Unit
            }

            15 -> {
                val dialog = AdLoadingDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    AdLoadingDialog.dialog?.cancel()
                }
                Unit
            }

            else -> LazyListState(0, 0)
        }
    }
}
