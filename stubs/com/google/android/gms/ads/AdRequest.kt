// Stand-in for AdMob's AdRequest (play-services-ads can't resolve here): the request the app builds for each ad load.
package com.google.android.gms.ads

open class AdRequest protected constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
