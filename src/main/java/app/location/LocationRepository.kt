/*
 * Holds the latest position fix, its resolved address text and two flags, and starts fused
 * location updates at most once at a time. startLocationUpdates builds a one-second,
 * balanced-power request delivered on the main looper to LocationUpdateCallback, which writes
 * coordinates and the address back here. LocationFailureListener resets locationStarted on cancel
 * or failure, so the call can be repeated.
 */
package app.location

import J0.s_2
import android.os.Looper
import app.home.MapActionHandler
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.pridatra.gpscamera.App
import logging.LogHolder

class LocationRepository(val app: App) {
    val latitude = s_2.M()
    val longitude = s_2.M()
    val altitude = s_2.M()
    val address = s_2.Q("")
    var onLocationChanged: Function3<Double, Double, Double, Unit>? = null
    var locationStarted: Boolean = false
    var addressResolved = false
    /**
     * Delegates to addressResolved, so reading or writing either name touches the same flag.
     */
    var addressUpdateFailed by ::addressResolved

    fun currentAddress(): String {
        return address.value
    }

    fun getAddress(): String = currentAddress()

    fun startLocationUpdates() {
        // A second call while updates are running or pending returns here, so only one callback
        // gets registered.
        if (locationStarted) {
            return
        }

        locationStarted = true

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(app)
        val locationRequest = LocationRequest.Builder(1000L)
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .build()

        val callback = LocationUpdateCallback(this)

        LogHolder.logger.setTag("LocationRepository")
        LogHolder.logger.log("Starting location updates")

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        ).addOnSuccessListener(LocationSuccessListener(0, MapActionHandler(this, 1)))
            .addOnCanceledListener(LocationFailureListener(this))
            .addOnFailureListener(LocationFailureListener(this))
    }
}
