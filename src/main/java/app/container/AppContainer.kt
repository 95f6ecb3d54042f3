/*
 * A single shared object that forwards every read to ConsentManager.getInstance(), so
 * ConsentManager.create() must have run before it is used.
 */
package app.container

import app.consent.ConsentManager

/** The ads' entry to consent: the consent manager, and whether ads may be requested. */
class AppContainer private constructor() {
    val consentManager: ConsentManager get() = ConsentManager.getInstance()

    fun canRequestAds(): Boolean = consentManager.canRequestAds()

    companion object {
        private val instance = AppContainer()

        fun getInstance(): AppContainer = instance
    }
}
