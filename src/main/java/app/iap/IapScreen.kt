/*
 * Compose entry point for an in-app purchase screen. Once billing is ready, it logs
 * iap_screen_viewed with the screen name and navigates to Dest.Subscription. When billing is not
 * ready, trackScreenView asks for fresh package data. The packages flow reaching Done then retries
 * through onPackagesChanged, and the LaunchedEffect keyed on PurchaseViewModel.isInitialized
 * retries when that value changes. Screen-entry effects run once per composition through
 * onScreenEntered.
 */
package app.iap

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.FirebaseAnalyticsUtil
import app.billing.PackagesStatus
import app.purchase.PurchaseViewModel
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate

object IapScreen {
    @Composable
    fun Content(navController: NavController?, screen: String, showAd: Boolean) {
        val isInspectionMode = LocalInspectionMode.current
        val context = LocalContext.current
        // The hosting context must be a ComponentActivity or this cast throws; the view model is
        // scoped to the activity rather than to the navigation entry.
        val activity = context as ComponentActivity
        val viewModel: PurchaseViewModel = hiltViewModel(activity)

        // Constant keys make this run once when the composable enters and not on recomposition.
        DisposableEffect(Unit, null) {
            onScreenEntered(isInspectionMode, screen, showAd)
        }

        LaunchedEffect(key1 = PurchaseViewModel.isInitialized.value) {
            trackScreenView(viewModel, screen, navController)
        }

        // Each new packages value restarts the DisposableEffect below.
        val packages by viewModel.billing.packagesStateFlow.collectAsState()

        DisposableEffect(packages, null) {
            onPackagesChanged(packages, context, viewModel, screen, navController)
        }

        com.facebook.appevents.j.d(
            viewModel.isLoading.value,
            {},
            { trackScreenView(viewModel, screen, navController) }
        )
    }

    /** The call form of the splash screens; the extra parameter with a default keeps this overload apart. */
    @Composable
    fun Content(navController: NavController?, fromScreen: String, blur: Boolean, vararg none: Unit) =
        Content(navController, screen = fromScreen, showAd = blur)

    /** Screen view analytics, screen count and interstitial preload (ScreenViewEffect), once per entry. */
    fun DisposableEffectScope.onScreenEntered(inspectionMode: Boolean, screen: String, showAd: Boolean): DisposableEffectResult =
        ScreenViewEffect(inspectionMode, screen, showAd)(this)

    /** After a package fetch that trackScreenView asked for, opens the paywall when billing is ready. */
    fun DisposableEffectScope.onPackagesChanged(
        status: PackagesStatus, context: Context, viewModel: PurchaseViewModel, screen: String, navController: NavController?,
    ): DisposableEffectResult {
        if (status == PackagesStatus.Done && viewModel.isReady) trackScreenView(viewModel, screen, navController)
        // Nothing needs undoing, so the dispose handler is empty.
        return onDispose { }
    }

    fun trackScreenView(viewModel: PurchaseViewModel, screen: String, navController: NavController?) {
        if (viewModel.isReady) {
            val bundle = bundleOf("screen" to screen)
            FirebaseAnalyticsUtil.logEvent("iap_screen_viewed", bundle)

            // With a null navController only the analytics event is logged.
            navController?.safeNavigate(Dest.Subscription)
        } else {
            // A Done packages status with billing ready later retries this through
            // onPackagesChanged.
            viewModel.billing.updatePackageData()
        }
    }
}
