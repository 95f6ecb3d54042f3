package com.facebook.internal

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/** Static helpers merged into one class; O looks up the street address of a position. */
object N_2 {
    @JvmStatic
    fun O(context: Context, latitude: Double, longitude: Double): String? {
        @Suppress("DEPRECATION")
        val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        return addresses?.firstOrNull()?.getAddressLine(0)
    }
}
