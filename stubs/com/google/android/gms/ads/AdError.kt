// Stand-in for AdMob's AdError (play-services-ads can't resolve here): the code and message of a failed load or show.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
