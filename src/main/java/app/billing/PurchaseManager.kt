/*
 * Configures the Purchases SDK for the app on construction, registers itself as the shared
 * instance, and launches SDK setup and a package refresh on an IO scope. Offerings come through a
 * suspending bridge over the SDK callbacks, and fetchPackages refills `lock` while packagesState
 * moves from Fetching to Done. Purchase status, package progress and customer info are exposed as
 * state flows and a value state, while the paid flag is read from SharedPreferences. purchasedFlow
 * waits for status Done, then combines the stored flag with active subscriptions.
 */
package app.billing

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.purchase.CoroutineErrorHandler
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import config.RemoteConfig
import handlers.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogHolder
import runtime.MutableValueState
import runtime.StateFactory
import snapshots.LanguageList

/**
 * This text is also the name of the SharedPreferences file opened below.
 */
internal const val TAG = "PandaRevenueCat"

class PurchaseManager(application: Application, mRemoteConfig: RemoteConfig?) :
    UpdatedCustomerInfoListener {

    /**
     * Starts at None, so purchasedFlow emits nothing until this becomes Done.
     */
    val purchaseStatus = MutableStateFlow(ResultEvent.None)
    val purchaseStatusFlow: StateFlow<ResultEvent> = purchaseStatus.asStateFlow()

    val packagesState = MutableStateFlow(PackagesStatus.None)
    val packagesStateFlow: StateFlow<PackagesStatus> = packagesState.asStateFlow()

    /**
     * This is the same MutableStateFlow object as purchaseStatus, so a write through either name
     * shows in both.
     */
    val entitlementState = purchaseStatus
    val entitlementStateFlow: StateFlow<NavigateBackCallback> = entitlementState.asStateFlow()

    /**
     * Starts null, and purchasedFlow treats null as having no active subscriptions.
     */
    val valueState: MutableValueState = StateFactory.createState(null)

    val mPrefs = application.getSharedPreferences("PandaRevenueCat", Context.MODE_PRIVATE)

    /**
     * Gives false when the "isPurchased" key has never been written.
     */
    fun isPurchased(): Boolean {
        return mPrefs.getBoolean("isPurchased", false)
    }

    /**
     * fetchPackages clears this list and refills it, and `packages` exposes it to callers.
     */
    val lock = LanguageList()
    val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Set before anything else, so the companion's INSTANCE works once any PurchaseManager is
        // built; the most recently constructed one replaces the earlier one.
        instance = this
        val logger = LogHolder.tree
        logger.tag(TAG)
        logger.log("initSDK: ")
        Purchases.logLevel = LogLevel.DEBUG
        // The SDK is only configured when a remote config is available.
        val apiKey = if (mRemoteConfig != null) "goog_REVENUECAT_API_KEY" else null
        // The SDK is configured only when a remote config was passed; without one, no configure
        // call is made here.
        if (!apiKey.isNullOrEmpty()) {
            Purchases.configure(
                PurchasesConfiguration.Builder(
                    application,
                    if (mRemoteConfig != null) "goog_REVENUECAT_API_KEY" else ""
                )
                    .build()
            )
        }

        val interestConfig = CoroutineExceptionHandler.Key

        // The two launches are independent, so SDK setup and the package refresh run with no
        // ordering between them.
        scope.launch(CoroutineErrorHandler(this)) { initSdk() }

        logger.tag(TAG)
        logger.log("initDefaultPackageData: ")
        scope.launch(ExceptionHandlerElement(interestConfig, 2)) { refreshPackages() }
    }

    /**
     * Turns the callback-based offerings request into a suspend call by giving two callbacks,
     * indexed 0 and 1, the same continuation. An exception thrown while starting the request
     * resumes the caller with an empty list.
     */
    suspend fun fetchOfferings(): List<Package> =
        suspendCancellableCoroutine { continuation ->
            try {
                Purchases.sharedInstance.getOfferingsWith(
                    ShowSubscriptionCallback(continuation, 0),
                    ShowSubscriptionCallback(continuation, 1)
                )
                // Registered after the request is started, so a cancelled caller runs the shared
                // cancellation handler.
                continuation.invokeOnCancellation(PackageListRetryCallback.cancellationHandler)
            } catch (e: Exception) {
                continuation.resumeWith(
                    Result.success(emptyList())
                )
            }
        }

    // The names callers use for the members above.
    val prefs get() = mPrefs
    val packages get() = lock
    val processStateFlow get() = packagesStateFlow
    val customerInfo get() = valueState
    val status get() = purchaseStatusFlow

    /** Ads are off once the user has paid (the banner's check). */
    fun isAdsDisabled() = isPurchased()

    /** Whether the user has paid: answered once the customer-info check is done, again on each later status change. */
    val purchasedFlow
        get() = purchaseStatusFlow.filter { it == ResultEvent.Done }
            .map { isPurchased() || valueState.value?.activeSubscriptions?.isNotEmpty() == true }

    /**
     * Builds a continuation object for this manager and runs it on the manager's scope.
     */
    suspend fun initSdk() = InitSdkContinuation(this)(scope)

    suspend fun refreshPackages() = RefreshPackagesContinuation(this)(scope)

    /** Fetches the packages again: packagesState goes Fetching, then Done. */
    fun updatePackageData() {
        // Returns at once, and progress shows on packagesStateFlow. fetchPackages sets it to Done
        // even after its 20-second timeout, leaving the list empty in that case.
        scope.launch(ExceptionHandlerElement(CoroutineExceptionHandler.Key, 2)) { fetchPackages() }
    }

    companion object {
        /**
         * Reading this before any PurchaseManager is constructed throws, because `instance` is
         * lateinit.
         */
        val INSTANCE: PurchaseManager get() = instance

        @SuppressLint("StaticFieldLeak")
        lateinit var instance: PurchaseManager
    }

    override fun onReceived(customerInfo: CustomerInfo) {

    }
}
