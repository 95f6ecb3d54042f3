// Stand-in for Play services' LocationServices (the fused provider needs Google Play services,
// which can't run here): hands out the stand-in fused client.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}
