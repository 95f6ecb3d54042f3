/*
 * Reacts to a successful consent info update by raising the manager's state that says ads may be
 * requested.
 */
package app.callbacks

import android.app.Activity
import app.consent.ConsentManager
import com.google.android.ump.ConsentInformation

/** After a consent update: ads may be requested once the updated consent allows it (once per process). */
class ConsentInfoUpdateListener(
    private val kind: Int,
    private val activity: Activity,
    private val manager: ConsentManager,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // The consent check runs first, so an update without consent does not use up the one shot.
        // Then getAndSet lets only the first qualifying update raise the state.
        if (manager.consentInformation?.canRequestAds() == true && !ConsentManager.adsRequested.getAndSet(true)) {
            manager.canRequestAdsState.value = true
        }
    }
}
