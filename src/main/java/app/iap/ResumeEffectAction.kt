/*
 * Supplies disposable-effect bodies that react to a finished restore of purchases (branch 0) or a
 * finished save of an edited file (branch 1). Each branch shows a toast, may navigate or show an
 * ad, and then resets the observed state to a neutral value, so the same outcome is handled only
 * once. The extensions at the end rename BillingViewModel and PurchaseManager members to the names
 * used here. They also let AdManager.showAd take a () -> Any? action such as DeferredAction.
 */
package app.iap

import androidx.compose.runtime.DisposableEffectScope
import W2.M_2
import app.ads2.AdManager
import app.analytics.FirebaseAnalyticsHolder
import android.app.Activity
import androidx.core.os.bundleOf
import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.nav.LifecycleEffectResult
import app.base.BaseViewModel
import billing.BillingViewModel
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import app.filesync.FilesViewModel as PurchaseViewModel
import app.subscription.l
import restore.RestoreState
import save.SaveViewModel
import savestate.SaveState
import savestate.SaveStates
import savestate.SavedState

class ResumeEffectAction : (DisposableEffectScope) -> LifecycleEffectResult {

    private val branch: Int
    /**
     * Despite its name, this field holds the RestoreState or the SaveViewModel, while context2
     * holds the real Context.
     */
    private val context: Any
    private val context2: Context
    private val viewModel: BaseViewModel
    /**
     * Branch 0 skips navigation when this is null.
     */
    private val navController: M_2?
    private val payload: Any?

    // Reacts to the result of restoring purchases.
    constructor(restoreState: RestoreState, context: Context, viewModel: BillingViewModel, screen: String, navController: M_2?) {
        branch = 0
        this.context = restoreState
        this.context2 = context
        this.viewModel = viewModel
        payload = screen
        this.navController = navController
    }

    // Reacts to the result of saving an edited file.
    constructor(saveViewModel: SaveViewModel, context: Context, viewModel: PurchaseViewModel, navController: M_2?, editFile: EditFile) {
        branch = 1
        this.context = saveViewModel
        this.context2 = context
        this.viewModel = viewModel
        this.navController = navController
        payload = editFile
    }

    // The same, from a screen that holds the controller as a NavController (the edit screen).
    constructor(saveViewModel: SaveViewModel, context: Context, viewModel: PurchaseViewModel, navController: NavController, editFile: EditFile) :
        this(saveViewModel, context, viewModel, navController as M_2?, editFile)

    /**
     * Any branch other than 0 is handled as the save case.
     */
    override fun invoke(scope: DisposableEffectScope): LifecycleEffectResult {
        when (branch) {
            0 -> {
                val restoreState = context as RestoreState
                val ctx = context2
                val billing = viewModel as BillingViewModel
                val screen = payload as String
                val nav = navController

                // The match is on ordinals, not on constants, so reordering RestoreState changes
                // which entries are handled. Ordinals other than 2 and 3 do nothing and leave the
                // state as it is.
                when (restoreState.ordinal) {
                    2 -> {
                        Toast.makeText(ctx, ctx.getString(R.string.restore_null_tip), Toast.LENGTH_LONG).show()
                        billing.billingRepository.restoreState.l(null, RestoreState.None)
                    }
                    3 -> {
                        // The paywall opens only when both products are ready. Otherwise the same
                        // tip as for ordinal 2 is shown.
                        if (billing.isReady()) {
                            val bundle = bundleOf("screen" to screen)
                            FirebaseAnalyticsHolder.getAnalytics().logEvent("iap_screen_viewed", bundle)
                            val tree = ed.b_2.a
                            // The tag and message are also passed to the ed.b_2.a log tree.
                            tree.i("FirebaseAnalyticsUtil")
                            tree.a("logEvent: iap_screen_viewed - $bundle")

                            if (nav != null) {
                                nav.safeNavigate(Dest.Subscription)
                            }
                        } else {
                            Toast.makeText(ctx, ctx.getString(R.string.restore_null_tip), Toast.LENGTH_LONG).show()
                        }
                        // The reset to None runs in both outcomes of ordinal 3.
                        billing.billingRepository.restoreState.l(null, RestoreState.None)
                    }
                }

                return LifecycleEffectResult(3)
            }
            else -> {
                val saveViewModel = context as SaveViewModel
                val ctx = context2

                // The cast is non-null, so a null save state throws here.
                val value = saveViewModel.saveState.value as SaveState
                // Idle and Running are skipped. Cleared also passes this test, but it matches
                // neither inner case, so resetting to Cleared ends the handling.
                if (value != SaveStates.Idle && value != SaveStates.Running) {
                    val cleared = SaveStates.Cleared
                    if (value is SavedState) {
                        Toast.makeText(ctx, ctx.getString(R.string.svg_save_success), Toast.LENGTH_LONG).show()
                        // The Context must be an Activity, or this cast throws.
                        val activity = ctx as Activity
                        val editFile = payload as EditFile
                        // Shows the ad, then opens the result screen.
                        AdManager.showAd(activity, DeferredAction(navController, value, editFile, 5))
                        (viewModel as PurchaseViewModel).clear()
                        // The ad action captured the SavedState value already, so clearing the
                        // state now does not change where it navigates.
                        saveViewModel.setSaveState(cleared)
                    } else if (value == SaveStates.Failed) {
                        // On failure the state is reset and nothing navigates.
                        Toast.makeText(ctx, ctx.getString(R.string.pp_save_fail), Toast.LENGTH_LONG).show()
                        saveViewModel.setSaveState(cleared)
                    }
                }

                return LifecycleEffectResult(5)
            }
        }
    }
}

/** The photo lists' reload after a save (FilesViewModel.refresh). */
private fun PurchaseViewModel.clear() = refresh()

/** Billing under the name the restore result reads; its status flow carries the restore outcome. */
private val BillingViewModel.billingRepository get() = billing
/**
 * The restore branch resets this purchaseStatus flow by passing null and RestoreState.None to its
 * l method.
 */
private val app.billing.PurchaseManager.restoreState get() = purchaseStatus

/** Whether the paywall can open (both products on sale). */
private fun BillingViewModel.isReady() = isReady

/** An interstitial, then an action whose result is not used (DeferredAction, NavigationActionLambda). */
fun AdManager.showAd(activity: Activity, next: () -> Any?) = showAd(activity) { next() }
