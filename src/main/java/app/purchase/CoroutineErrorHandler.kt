/*
 * Routes uncaught coroutine exceptions to one of five targets, chosen by which public constructor
 * built the handler. Each constructor stores a kind code with its target. handleException switches
 * on that code, casts the target back and reacts: it logs, forwards to a callback, sets a
 * repository flag, resets a purchase status, or does nothing.
 */
package app.purchase

import coil.ImageLoader
import app.billing.PurchaseManager
import app.billing.ResultEvent
import app.location.LocationRepository
import ed.b_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The constructor is private, so kind and target are always set as a matching pair by the
 * constructors below, and the casts in handleException cannot mismatch.
 */
class CoroutineErrorHandler private constructor(private val kind: Int, private val target: Any) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(manager: PurchaseManager) : this(4, manager)

    constructor(viewModel: PurchaseViewModel) : this(0, viewModel)

    constructor(repository: LocationRepository) : this(3, repository)

    constructor(onError: (Throwable) -> Unit) : this(2, onError)

    constructor(loader: ImageLoader) : this(1, loader)

    @Suppress("UNCHECKED_CAST")
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                b_2.a.i((target as PurchaseViewModel).TAG)
                b_2.a.c("init: Caught exception when init $exception in CoroutineExceptionHandler")
            }

            1 -> {
                // no work is done for the image loader
            }

            2 -> (target as (Throwable) -> Unit).invoke(exception)

            3 -> {
                (target as LocationRepository).addressUpdateFailed = true
                b_2.a.i("LocationRepository")
                b_2.a.c("updatedAddress: ${exception.message}")
                exception.printStackTrace()
            }

            else -> {
                // The PurchaseManager case, kind 4, lands here; after logging, purchaseStatus is
                // set to Done even though the work failed.
                b_2.a.i("PandaRevenueCat")
                b_2.a.c("initSDK: Caught exception when init $exception in CoroutineExceptionHandler")
                (target as PurchaseManager).purchaseStatus.value = ResultEvent.Done
            }
        }
    }
}
