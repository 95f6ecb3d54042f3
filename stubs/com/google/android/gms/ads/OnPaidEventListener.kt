// Stand-in for AdMob's OnPaidEventListener (play-services-ads can't resolve here): told when an ad earns revenue.
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
