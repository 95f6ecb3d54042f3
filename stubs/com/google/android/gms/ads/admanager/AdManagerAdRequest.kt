// Stand-in for AdMob's AdManagerAdRequest (play-services-ads can't resolve here): the request of an interstitial load.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor() : AdRequest() {
    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
