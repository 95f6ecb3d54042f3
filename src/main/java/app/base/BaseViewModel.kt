/*
 * Base ViewModel that is also a coroutine scope on the main dispatcher. It logs its creation and
 * teardown and empties pendingItems when it is cleared. Its companion wraps error lambdas in
 * CoroutineErrorHandler.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.prefs.AppInstance
import app.purchase.CoroutineErrorHandler
import ed.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class BaseViewModel: ViewModel(), LifecycleObserver, CoroutineScope {

    val TAG = javaClass.simpleName

    // region Properties

    val pendingItems: ArrayList<Any> = ArrayList()
    lateinit var prefUtils: AppInstance

    /**
     * This scope's context holds only the main dispatcher and is separate from viewModelScope,
     * which is the scope onCleared cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // endregion

    init {
        b_2.a.i(TAG)
        b_2.a.a(": init $TAG")
    }


    override fun onCleared() {
        viewModelScope.cancel()
        b_2.a.i(TAG)
        b_2.a.e("onDestroy")
        pendingItems.clear()
    }



    companion object {
        /**
         * Both overloads wrap a lambda in CoroutineErrorHandler. The second one gets its own JVM
         * name because both function types erase to the same signature.
         */
        fun createExceptionHandler(exception: (Throwable) -> Unit): CoroutineErrorHandler {
            return CoroutineErrorHandler(exception)
        }

        /** The same for a merged handler bag typed (Any?) -> Any? (MapActionHandler's kind 8). */
        @JvmName("createExceptionHandlerOf")
        fun createExceptionHandler(exception: (Any?) -> Any?): CoroutineErrorHandler =
            CoroutineErrorHandler { exception(it) }
    }


}
