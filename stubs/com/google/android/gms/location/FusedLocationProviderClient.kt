// Stand-in for Play services' fused location client (no Google Play services here): updates come
// from the platform's LocationManager (GPS provider; under Robolectric, its shadow's simulated
// locations). A location named by the setting launch.location ("lat,lon" or "lat,lon,alt", e.g.
// -Dlaunch.location=48.8584,2.2945 to the start command) is delivered at the request and again at
// each interval, as the fused provider's updates would be.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        // Only the GPS provider is used, at the request's interval with no minimum distance; the
        // fused provider would also weigh the request's priority.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper)
        val setting = System.getProperty("launch.location")?.takeIf { it.isNotBlank() }
        if (setting != null) {
            val parts = setting.split(",").map { it.trim().toDouble() }
            val handler = Handler(looper)
            handler.post(object : Runnable {
                override fun run() {
                    val location = Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = parts[0]
                        longitude = parts[1]
                        if (parts.size > 2) altitude = parts[2]
                        time = System.currentTimeMillis()
                    }
                    listener.onLocationChanged(location)
                    handler.postDelayed(this, request.intervalMillis)
                }
            })
        }
        return Tasks.forResult(null)
    }
}
