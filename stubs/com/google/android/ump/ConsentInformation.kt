// Stand-in for Google's User Messaging Platform (consent), which is not served here: a consent
// update fails as with no network, and ads may be requested only once consent has been stored.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentInformation internal constructor(private val context: Context) {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    /** With no network to reach the consent server, the failure listener gets a network error. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // The parameters, debug settings included, are ignored here, while the SDK sends them with
        // the update.
        activity.runOnUiThread { onFailure.onConsentInfoUpdateFailure(FormError(FormError.ErrorCode.INTERNET_ERROR, "No network")) }
    }

    /** True once a consent form has stored the user's consent. */
    fun canRequestAds(): Boolean = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CAN_REQUEST_ADS, false)

    companion object {
        const val PREFS = "ump_consent"
        const val KEY_CAN_REQUEST_ADS = "can_request_ads"
    }
}

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNET_ERROR = 2
    }
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation(context.applicationContext)
}
