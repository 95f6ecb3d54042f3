/*
 * Receives each location fix and copies latitude, longitude and altitude into the repository. It
 * then notifies the repository's onLocationChanged listener with the stored values. Until one
 * address lookup has completed, it also launches a background coroutine that turns the coordinates
 * into an address string stored in the repository.
 */
package app.location

import app.purchase.CoroutineErrorHandler
import com.facebook.internal.N_2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder

class LocationUpdateCallback(val repository: LocationRepository) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // Results with no last location are ignored, leaving stored values untouched and listeners
        // uncalled.
        locationResult.lastLocation?.let { location ->
            repository.latitude.i(location.latitude)
            repository.longitude.i(location.longitude)
            repository.altitude.i(location.altitude)
            repository.onLocationChanged?.invoke(repository.latitude.h(), repository.longitude.h(), repository.altitude.h())

            // Resolve the address in the background until one lookup has finished
            if (!repository.addressResolved) {
                CoroutineScope(CoroutineErrorHandler(repository) + Dispatchers.Default).launch {
                    try {
                        // Uses the coordinates as read back from the repository when the coroutine
                        // runs; a null result is stored as an empty string.
                        val address = N_2.O(
                            repository.app,
                            repository.latitude.h(),
                            repository.longitude.h()
                        ) ?: ""
                        repository.address.value = address
                        LogHolder.logger.setTag("LocationRepository")
                        LogHolder.logger.log("address " + repository.currentAddress())
                    } catch (e: Exception) {
                        LogHolder.logger.setTag("LocationRepository")
                        LogHolder.logger.log("onLocationResult: get address error " + e.message)
                        e.printStackTrace()
                    }
                    // Runs after both success and a caught exception, so one finished attempt,
                    // even a failed one, stops any further lookups.
                    repository.addressResolved = true
                }
            }
        }
    }
}
