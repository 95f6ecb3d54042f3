/*
 * Builds a CoroutineExceptionHandler from an error callback through CoroutineErrorHandler; each
 * call makes a new handler.
 */
package app.coroutine

import app.purchase.CoroutineErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler

/** A coroutine exception handler that hands the exception to a function. */
object CoroutineErrors {
    fun handlerOf(onError: (Throwable) -> Unit): CoroutineExceptionHandler = CoroutineErrorHandler(onError)
}
