/*
 * Receives the cancellation cause but ignores it. Only kind 7 acts, casting owner to AdGroupLoader
 * and arg to AdDataConfig; every other kind does nothing.
 */
package app.handlers

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.ads.appopen.cleanListeners

/**
 * Handlers run when a suspended ad load is cancelled, picked by kind: 7 tells the loader (owner)
 * that the load of its unit (arg) was given up.
 */
class CancelHandler(val kind: Int, val owner: Any?, val arg: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            7 -> (owner as AdGroupLoader).cleanListeners(arg as AdDataConfig)
        }
    }
}
