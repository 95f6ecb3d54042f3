// Stand-in for AdMob's AdRequest (play-services-ads can't resolve here): the request the app builds for each ad load.
package com.google.android.gms.ads

import android.os.Bundle

open class AdRequest protected constructor() {
    class Builder {
        /** Extras for one mediation adapter (the collapsible banner's placement); the stand-in sends nothing. */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
