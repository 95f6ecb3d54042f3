/*
 * Keeps whether ads may be requested as a state flow that starts false, along with the latest
 * consent information. The companion stores the instance made by create(), and getInstance()
 * returns it. getInstance() throws if create() has not run yet, so create() must come first. The
 * adsRequested flag is shared across the process and is independent of any instance.
 */
package app.consent

import adsettings.CallbackRequest
import android.app.Application
import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ads' consent state. canRequestAds() answers from canRequestAdsState, which starts false and
 * is set once the consent flow allows ad requests. AdConfig makes the one instance.
 */
class ConsentManager(val application: Application, val config: CallbackRequest) {
    /**
     * Collectors of this flow see the change when ad requests become allowed; canRequestAds()
     * reads only its current value.
     */
    val canRequestAdsState = MutableStateFlow(false)

    /** The consent information of the last consent update. */
    var consentInformation: ConsentInformation? = null

    fun canRequestAds(): Boolean = canRequestAdsState.value

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        /**
         * Each call builds a fresh manager and replaces the stored instance.
         */
        fun create(application: Application, config: CallbackRequest): ConsentManager =
            ConsentManager(application, config).also { instance = it }

        fun getInstance(): ConsentManager = instance!!

        /** Raised by the first caller that lets ads be requested: once per process. */
        val adsRequested = AtomicBoolean(false)
    }
}
