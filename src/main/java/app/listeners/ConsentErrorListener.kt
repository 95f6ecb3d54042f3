/*
 * Handles a failed consent-info update by sending two lines through ed.b_2.a: first the
 * ConsentManager string, then the error code and message. No consent value is changed here.
 */
package app.listeners

import app.consent.ConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** A failed consent update is logged; the consent stored before still decides. */
class ConsentErrorListener(
    private val manager: ConsentManager,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        ed.b_2.a.i("ConsentManager")
        ed.b_2.a.c("requestConsentInfoUpdate: ${error.errorCode} ${error.message}")
    }
}
