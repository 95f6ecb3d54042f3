/*
 * Adapts a one-argument function to one of five actions chosen by kind, with inputs read from
 * captured and target. Kind 0 starts a store purchase for a PurchaseIds value through Purchases,
 * with ItemKeySelector(0) and PurchaseCallback objects as its error and success handlers. Kind 1
 * hands a view and an ad loader to an AdViewLaunchBlock and to a NavigationActionLambda of kind 2.
 * Kind 2 stores a text layout result and forwards it. Kind 3 turns a tap into a CameraX focus
 * action. The fallback registers one list item per Language.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.core.os.bundleOf
import androidx.compose.ui.text.TextLayoutResult
import app.adview.AdViewLaunchBlock
import app.analytics.FirebaseAnalyticsHolder
import app.adconfig.AdGroupLoader
import app.billing.PurchaseCallback
import app.billing.SubscriptionStatus
import app.iap.PurchaseIds
import app.language.LanguageItemContent
import app.lists.ItemKeyLambda
import app.purchase.PurchaseViewModel
import com.pridatra.gpscamera.domain.model.Language
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Purchase, ad view, text layout, camera focus and language list actions, selected by [kind].
 */
class ScreenActionLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val target: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val purchaseId = p1 as PurchaseIds
                val viewModel = captured as PurchaseViewModel
                // Nothing happens while the status is Buying, so a second tap cannot start an
                // overlapping purchase.
                if (viewModel.billing.purchaseStatus.value as SubscriptionStatus != SubscriptionStatus.Buying) {
                    val billing = viewModel.billing
                    val pkg = billing.packages.firstOrNull {
                        (it as Package).product.id == purchaseId.getId()
                    } as Package?
                    val bundle = bundleOf("iap_name" to purchaseId.getId())
                    // The click event is logged with the product id under iap_name before the
                    // package is checked, so it fires even when the plan is missing.
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("iap_screen_continue_clicked", bundle)
                    val tree = ed.b_2.a
                    tree.i("FirebaseAnalyticsUtil")
                    tree.a("logEvent: iap_screen_continue_clicked - $bundle")
                    val context = target as Context
                    // A missing package ends in a toast instead of a purchase. When the package
                    // exists, the context must be an Activity, because PurchaseParams.Builder
                    // takes one.
                    if (pkg != null) {
                        val activity = context as Activity
                        // ItemKeySelector(0) takes (PurchasesError, Boolean) and returns Unit,
                        // which matches the error callback shape it is wrapped into below.
                        val onError = ItemKeySelector(0)
                        val onSuccess = PurchaseCallback(2, viewModel, purchaseId)
                        // Buying is passed to the status before the store call, and that is the
                        // value the guard above checks.
                        billing.purchaseStatus.l(null, SubscriptionStatus.Buying)
                        tree.i("AcmeRevenueCat")
                        tree.a("purchaseWith: defaultOption " + pkg.product.defaultOption)
                        tree.i("AcmeRevenueCat")
                        tree.a("purchaseWith: defaultOption " + pkg.product.subscriptionOptions)
                        pkg.product.subscriptionOptions?.forEach { option ->
                            val optionTree = ed.b_2.a
                            optionTree.i("AcmeRevenueCat")
                            optionTree.a("purchaseWith: subscriptionOption $option")
                        }
                        // The two PurchaseCallback objects are cast to the error and success
                        // function types that purchaseWith expects. Each one gets billing along
                        // with the handler it wraps.
                        Purchases.sharedInstance.purchaseWith(
                            PurchaseParams.Builder(activity, pkg).build(),
                            PurchaseCallback(0, billing, onError) as (PurchasesError, Boolean) -> Unit,
                            PurchaseCallback(1, billing, onSuccess) as (StoreTransaction?, CustomerInfo) -> Unit
                        )
                    } else {
                        // Toast duration 1 is Toast.LENGTH_LONG.
                        val string = context.getString(2131952247)
                        Toast.makeText(context, string, 1).show()
                    }
                }
                return Unit
            }

            1 -> {
                val view = p1 as View
                val adLoader = target as AdGroupLoader
                // The coroutine scope comes from captured, the ad loader from target and the view
                // from the argument. The queued NavigationActionLambda acts only once the loader
                // state is SUCCESS.
                uc.F_2.p(captured as CoroutineScope, Dispatchers.Main, null, AdViewLaunchBlock(adLoader, view, null), 2)
                com.facebook.appevents.n_2.U(NavigationActionLambda(2, adLoader, view))
                return Unit
            }

            2 -> {
                // The layout result is stored in the captured holder before the target callback
                // sees it. ScreenEffectLambda's fallback reads a TextLayoutResult from the same
                // kind of holder to map taps to text offsets.
                val layoutResult = p1 as TextLayoutResult
                (captured as J0.f0_2<Any?>).value = layoutResult
                (target as (Any?) -> Any?).invoke(layoutResult)
                return Unit
            }

            3 -> {
                val offset = p1 as b1.c_2
                // size packs two Ints in one Long. The first tap coordinate is divided by the high
                // 32 bits and the second by the low 32 bits, so a tap at (540, 960) with 1080 and
                // 1920 packed gives (0.5, 0.5).
                val size = (captured as o1.E_2).y
                // Tap position relative to the view size
                val point = PointF(
                    b1.c_2.d(offset.a) / (size shr 32).toInt(),
                    b1.c_2.e(offset.a) / (size and 0xffffffffL).toInt()
                )
                // The factory is sized 1 by 1 because the point is already normalised, so its
                // coordinates are expected in the range 0 to 1.
                val builder = FocusMeteringAction.Builder(SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(point.x, point.y))
                // Without this call, CameraX cancels focus and metering after its default timeout;
                // with it, the point stays until another action replaces it.
                builder.disableAutoCancel()
                val action = builder.build()
                // If no camera is held yet, the tap does nothing.
                val camera = (target as J0.b1_2<*>).value as Camera?
                camera?.cameraControl?.startFocusAndMetering(action)
                return Unit
            }

            else -> {
                val scope = p1 as q0.h_2
                val languages = Language.languages
                // Item keys come from ItemKeySelector(3), which returns each Language's code, so
                // the codes must be unique to serve as list keys.
                val keySelector = ItemKeySelector(3)
                val size = languages.size
                val key = ItemKeyLambda(keySelector, languages, 2)
                val contentType = T1.n_2(languages, 4)
                // captured is the selected language's code and target is the onSelect callback;
                // both are handed to LanguageItemContent.
                val selectedCode = captured as String
                val onSelect = target as (Any?) -> Any?
                val content = LanguageItemContent(languages, selectedCode, onSelect)
                val composable = R0.b_2(-1091073711, content, true)
                scope.a.a(size, q0.g_2(key, contentType, composable))
                return Unit
            }
        }
    }
}
