/*
 * Exercises the billing flow through its pieces: the paywall and Pro screens composed in
 * MainActivity, and the purchase, effect, price, date and link lambdas called directly with
 * hand-built packages and customer info. settledManager hands out the app's own PurchaseManager
 * once its start-up coroutines are done, so every check reads a state that no start-up job will
 * still change. Tests that set Purchases.customerInfo restore an empty customer in finally, so the
 * next test starts unpaid.
 */
package com.pridatra.gpscamera

import app.component.ComponentWrapper
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.billing.PurchaseCallback
import app.billing.PurchaseManager
import app.billing.SubscriptionStatus
import app.iap.PurchaseIds
import app.purchase.PurchaseViewModel
import app.subscription.NavigationActionLambda
import app.subscription.PriceTextProvider
import app.subscription.ScreenActionLambda
import app.subscription.ScreenEffectLambda
import app.subscription.showPackageList
import app.ui.callback.CustomerDateProvider
import app.ui.callback.LinkOpener
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.ItemStateHolder
import java.text.SimpleDateFormat
import java.util.Locale

private val app get() = ApplicationProvider.getApplicationContext<App>()

/** The app's billing manager, once its start-up jobs (customer check, package refresh) are over. */
private fun settledManager(): PurchaseManager {
    val manager = (app.resolve() as ComponentWrapper).purchaseManager
    // Done when no child of the scope's Job is active; the !! fails if the scope has no Job.
    idleUntil { manager.scope.coroutineContext[Job]!!.children.none { it.isActive } }
    return manager
}

/**
 * Prices are in micros, millionths of a unit: 29_990_000 is 29.99, matching the text $29.99.
 */
private fun yearly(micros: Long = 29_990_000) = Package(StoreProduct("gpscamera_yearly", price = Price("$29.99", micros, "USD")))

private fun lifetime() = Package(StoreProduct("gpscamera_lifetime", price = Price("$4.99", 4_990_000, "USD")))

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun continueWithNoPackageShowsTheToastAndStaysUnpaid() {
        compose.activity.setContent {
            val navController = rememberNavController()
            val navState = remember { ItemStateHolder() }
            NavHost(navController, Dest.Subscription) { navHostGraph(this as NavGraphBuilder, navController, navState) }
        }
        // With no package loaded, Continue shows the no-package toast instead of buying.
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        assertEquals(app.getString(R.string.iap_no_package), ShadowToast.getTextOfLatestToast())
        // Settled after the click, so no start-up job changes the state being checked.
        val manager = settledManager()
        assertFalse(manager.isPurchased())
        // first() takes the first value the flow gives.
        assertFalse(runBlocking { manager.purchasedFlow.first() })
    }

    @Test
    fun thePaywallsOfferFollowsPackagesThatComeAfterItIsShown() {
        // A snapshot state, so the paywall recomposes when the list changes after it is shown.
        val packages = mutableStateOf(persistentListOf<Package>())
        compose.activity.setContent { showPackageList(packages.value, {}, {}, {}, {}) }
        compose.onNodeWithText(app.getString(R.string.iap_title)).assertExists()
        // P3D, an ISO-8601 period of three days, is the pricing phase that brings up the trial
        // title.
        val trial = Package(StoreProduct("gpscamera_yearly", SubscriptionOption(PricingPhase("P3D")), Price("$29.99", 29_990_000, "USD")))
        packages.value = persistentListOf(trial, lifetime())
        compose.onNodeWithText(app.getString(R.string.iap_title_trial)).assertExists()
        // The price is matched as part of a longer text.
        compose.onNodeWithText("$29.99", substring = true).assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class SubscriptionRulesTest {
    /**
     * A new activity on every read; a test that needs one throughout copies it into a local first.
     */
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aPurchaseIsIgnoredWhileBuyingAndTheStoreErrorEndsItInCancel() {
        val manager = settledManager()
        val viewModel = PurchaseViewModel()
        // The yearly package is there, so the ignored call can't be put down to a missing package.
        manager.packages.add(yearly())
        manager.purchaseStatus.value = SubscriptionStatus.Buying
        ScreenActionLambda(0, viewModel, activity)(PurchaseIds.Yearly)
        // While Buying, a second purchase changes nothing and shows no toast.
        assertEquals(SubscriptionStatus.Buying, manager.purchaseStatus.value)
        assertNull(ShadowToast.getLatestToast())

        manager.purchaseStatus.value = SubscriptionStatus.Done
        // Once the status is Done, the same call goes ahead.
        ScreenActionLambda(0, viewModel, activity)(PurchaseIds.Yearly)
        // The store can't be reached: the error callback ends the purchase, unpaid.
        assertEquals(SubscriptionStatus.Error, manager.purchaseStatus.value)
        assertFalse(manager.isPurchased())
    }

    @Test
    fun theSuccessCallbackKeepsThePurchase() {
        val manager = settledManager()
        val viewModel = PurchaseViewModel()
        val info = CustomerInfo(setOf("gpscamera_yearly"))
        // The inner callback holds the view model and product; calling the outer one with no error
        // and the info is a successful purchase.
        PurchaseCallback(1, manager, PurchaseCallback(2, viewModel, PurchaseIds.Yearly))(null, info)
        assertTrue(manager.isPurchased())
        assertEquals(info, manager.customerInfo.value)
        assertEquals(SubscriptionStatus.Active, manager.purchaseStatus.value)
        // The view model stays loading after success.
        assertTrue(viewModel.isLoading.value)
    }

    @Test
    fun theResumeEffectShowsTheOutcomeOpensProOnSuccessAndClearsIt() {
        val manager = settledManager()
        val viewModel = PurchaseViewModel()
        val activity = activity
        // A controller made outside composition needs ComposeNavigator before a graph of
        // composable destinations can be set.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(Dest.Subscription) {
                composable<Dest.Subscription> {}
                composable<Dest.ProScreen> {}
            }
        }
        manager.purchaseStatus.value = SubscriptionStatus.Cancel
        // DisposableEffectScope() is built directly so the effect body runs outside composition.
        ScreenEffectLambda(SubscriptionStatus.Cancel, activity, viewModel, navController, 0)(DisposableEffectScope())
        assertEquals(app.getString(R.string.iap_purchase_cancelled), ShadowToast.getTextOfLatestToast())
        // Each outcome is shown once: the effect resets the status to None.
        assertEquals(SubscriptionStatus.None, manager.purchaseStatus.value)

        manager.purchaseStatus.value = SubscriptionStatus.Success
        ScreenEffectLambda(SubscriptionStatus.Success, activity, viewModel, navController, 0)(DisposableEffectScope())
        assertEquals(app.getString(R.string.iap_purchase_success), ShadowToast.getTextOfLatestToast())
        assertTrue(navController.currentDestination!!.hasRoute<Dest.ProScreen>())
        // The paywall is popped: back from Pro leaves the graph.
        assertNull(navController.previousBackStackEntry)
        assertEquals(SubscriptionStatus.None, manager.purchaseStatus.value)
    }

    @Test
    fun purchasedFlowAnswersPaidForAnActiveSubscription() {
        settledManager()
        // Set before the manager is built, since the manager reads the customer at its start.
        Purchases.customerInfo = CustomerInfo(setOf("gpscamera_yearly"))
        try {
            // A new manager, not the app's, so its start reads this customer.
            val manager = PurchaseManager(app, app.remoteConfig)
            assertTrue(runBlocking { manager.purchasedFlow.first() })
        } finally {
            Purchases.customerInfo = CustomerInfo(emptySet())
        }
    }

    @Test
    fun theContinueChoiceBuysYearlyWithATrialElseLifetime() {
        val picked = mutableListOf<Any?>()
        val record: (Any?) -> Any? = { picked.add(it) }
        // The two calls differ only in the boolean handed to J0.s_2.Q; true leads to Yearly, false
        // to Lifetime.
        NavigationActionLambda(0, record, J0.s_2.Q(true))()
        NavigationActionLambda(0, record, J0.s_2.Q(false))()
        assertEquals(listOf(PurchaseIds.Yearly, PurchaseIds.Lifetime), picked)
    }

    @Test
    fun pricesAreLoadingUntilThePackagesCome() {
        val none = persistentListOf<Package>()
        // Kinds 0 to 2 all read loading while the list is empty.
        for (kind in 0..2) assertEquals(app.getString(R.string.loading), PriceTextProvider(none, app, kind)())
        val packages = persistentListOf(yearly(), lifetime())
        // Kind 0 shows the yearly price as formatted; kind 1 shows the lifetime amount followed by
        // $; kind 2 is 4.99 × 100 / 45 = 11.0888…, shown as 11.09.
        assertEquals("$29.99", PriceTextProvider(packages, app, 0)())
        assertEquals("4.99$", PriceTextProvider(packages, app, 1)())
        // The original price is Lifetime's × 100 / 45.
        assertEquals("11.09$", PriceTextProvider(packages, app, 2)())
    }

    @Test
    fun aMissingCustomerDateReadsNone() {
        val info = CustomerInfo(setOf("gpscamera_yearly"), allExpirationDatesByProduct = mapOf("gpscamera_yearly" to null))
        // An entry with a null date and a null customer both read label_none.
        assertEquals(app.getString(R.string.label_none), CustomerDateProvider(info, app, 1)())
        assertEquals(app.getString(R.string.label_none), CustomerDateProvider(null, app, 0)())
    }

    @Test
    fun linksOpenThePolicyPagesElseANetworkToast() {
        val activity = activity
        LinkOpener(activity, 1)()
        val intent = shadowOf(activity).nextStartedActivity
        // Link 1 starts an ACTION_VIEW intent on the privacy page.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://policy.example/privacy", intent.dataString)
        LinkOpener(activity, 3)()
        // Link 3 ends in the network error toast instead.
        assertEquals(app.getString(R.string.txt_network_error), ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(RobolectricTestRunner::class)
class ProScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPaidCustomerSeesTheFeaturesDatesAndManage() {
        // English month names and a fixed pattern keep the parse independent of the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // The test's own call makes the customer paid; the billing stand-in answers unpaid otherwise.
        Purchases.customerInfo = CustomerInfo(
            setOf("gpscamera_yearly"),
            allPurchaseDatesByProduct = mapOf("gpscamera_yearly" to format.parse("2026-03-05 14:30")),
            allExpirationDatesByProduct = mapOf("gpscamera_yearly" to format.parse("2027-03-05 14:30")),
        )
        try {
            // The billing manager asks the stand-in again, as at its start.
            runBlocking { settledManager().initSdk() }
            compose.activity.setContent {
                val navController = rememberNavController()
                val navState = remember { ItemStateHolder() }
                NavHost(navController, Dest.ProScreen) { navHostGraph(this as NavGraphBuilder, navController, navState) }
            }
            compose.waitForIdle()
            compose.onNodeWithText(app.getString(R.string.pro_feature_templates)).assertExists()
            // The screen writes each date as day, short month, year, a dash, then hour and minute.
            compose.onNodeWithText("05 Mar 2026 - 14:30").assertExists()
            compose.onNodeWithText("05 Mar 2027 - 14:30").assertExists()
            // The button is scrolled into view before the click, and the click starts an
            // ACTION_VIEW intent.
            compose.onNodeWithText(app.getString(R.string.pro_manage)).performScrollTo().performClick()
            val intent = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
        } finally {
            // Reset even on failure, so later tests see an unpaid customer.
            Purchases.customerInfo = CustomerInfo(emptySet())
        }
    }
}
