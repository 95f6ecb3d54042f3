// Stand-in for AdMob's AdValue (play-services-ads can't resolve here): the revenue reported by a paid event.
package com.google.android.gms.ads

class AdValue(val valueMicros: Long, val currencyCode: String)
