package app.purchase

import J0.s_2
import app.base.BaseViewModel
import app.billing.ProcessingState
import app.billing.PurchaseManager
import app.products.ProductId
import app.subscription.NavigationActionLambda
import app.subscription.ScreenActionLambda
import ads.appopen.AppOpenManager
import core.ContextProvider
import ed.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PurchaseViewModel : BaseViewModel() {

    val isLoading = s_2.Q(false)

    val billing = PurchaseManager.INSTANCE
    /**
     * True only when packagesState holds both the Yearly and the Lifetime product id; an empty
     * list returns false. The ids are logged before any check, even when the result is false.
     */
    fun hasYearlyAndLifetime(): Boolean {
        val packages = billing.packages
        b_2.a.i(TAG)
        b_2.a.a("iaps: ${ProductId.entries.map { it.productId }}")
        packages.forEach {
            b_2.a.i(TAG)
            b_2.a.a(it.product.id + ": ")
        }
        if (packages.isEmpty()) {
            return false
        }
        val yearly = packages.firstOrNull { it.product.id == ProductId.Yearly.productId }
        if (yearly == null) {
            return false
        }
        val lifetime = packages.firstOrNull { it.product.id == ProductId.Lifetime.productId }
        return lifetime != null
    }

    init {
        val scope = CoroutineScope(Dispatchers.IO)
        // an extra state is created here but not kept
        s_2.Q(false)
        b_2.a.i(TAG)
        b_2.a.a("init")
        val handler = CoroutineErrorHandler(this)
        // Each collector gets its own launch because collectLatest suspends while its flow keeps
        // emitting, so a second collector in the same coroutine would never start. Failures in
        // either one reach the shared handler.
        scope.launch(handler) {
            observeState()
        }
        scope.launch(handler) {
            observeProducts()
        }
    }

    private suspend fun observeState() {
        billing.processStateFlow.collectLatest { state ->
            b_2.a.i(TAG)
            b_2.a.a("processStateFlow: $state")
            // Package ids are logged only for Done; every other state is logged and then dropped.
            if (ProcessingState.Done == state) {
                billing.packages.forEach {
                    b_2.a.i(TAG)
                    b_2.a.a("updatePackageData: ${it.product.id}")
                }
                PurchaseViewModel.isReady.value = hasYearlyAndLifetime()
            }
        }
    }

    private suspend fun observeProducts() {
        // collectLatest cancels the running collector call when a newer status arrives.
        billing.purchaseStatusFlow.collectLatest(productsCollector(this))
    }

    /** The billing manager under the paywall's name. */
    val purchaseManager get() = billing

    /**
     * Buys Yearly when isTrial, else Lifetime (NavigationActionLambda 0 picks), as the paywall's
     * continue does (ScreenActionLambda 0) from the activity in front; the outcome comes on
     * purchaseManager.status (Cancel or Success), which the paywall shows.
     */
    fun buySubscription(isTrial: Boolean, onResult: (Boolean) -> Unit) {
        val context = AppOpenManager.instance?.currentActivity ?: ContextProvider.get()
        NavigationActionLambda(0, ScreenActionLambda(0, this, context), s_2.Q(isTrial)).invoke()
    }

    /** Ready to open the paywall (PurchaseViewModel.isReady): both products are on sale. */
    val isReady: Boolean get() = PurchaseViewModel.isReady.value

    companion object {
        val isInitialized = s_2.Q(false)
        val isReady = s_2.Q(false)
        val isVisible = s_2.Q(false)
    }

}
