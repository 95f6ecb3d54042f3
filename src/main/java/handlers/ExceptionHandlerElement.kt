/*
 * Serves as a CoroutineExceptionHandler stored in a context under the given key. Any uncaught
 * failure reaching it is logged under the PandaRevenueCat tag with the exception's string form.
 */
package handlers

import app.log.LogHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A coroutine exception handler picked by kind; 2 (PurchaseManager's package refresh) logs the failure. */
class ExceptionHandlerElement(key: CoroutineContext.Key<*>, private val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The when has only an else branch, so kind 2 and every other kind log alike.
        when (kind) {
            else -> {
                LogHolder.logger.tag("PandaRevenueCat")
                LogHolder.logger.error("initDefaultPackageData: Caught exception $exception in CoroutineExceptionHandler")
            }
        }
    }
}
