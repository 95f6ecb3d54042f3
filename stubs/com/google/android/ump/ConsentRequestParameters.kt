// Stand-in for Google's User Messaging Platform (consent): the parameters of a consent update.
package com.google.android.ump

import android.content.Context

class ConsentRequestParameters private constructor(val debugSettings: ConsentDebugSettings?, val underAgeOfConsent: Boolean) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null
        private var underAgeOfConsent = false

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { underAgeOfConsent = underAge }

        fun build() = ConsentRequestParameters(debugSettings, underAgeOfConsent)
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var debugGeography = 0
        private val testDeviceHashedIds = mutableListOf<String>()

        fun setDebugGeography(geography: Int) = apply { debugGeography = geography }

        fun addTestDeviceHashedId(id: String) = apply { testDeviceHashedIds += id }

        fun build() = ConsentDebugSettings(debugGeography, testDeviceHashedIds.toList())
    }
}
