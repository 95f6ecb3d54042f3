/*
 * Handles a cancelled or failed location-update request by clearing the repository's
 * locationStarted flag, so a later startLocationUpdates call can register again; failures are also
 * logged with their stack trace.
 */
package app.location

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import logging.LogHolder

class LocationFailureListener(
    val repository: LocationRepository,
) : OnCanceledListener, OnFailureListener {
    override fun onCanceled() {
        repository.locationStarted = false
    }

    override fun onFailure(e: Exception) {
        repository.locationStarted = false
        LogHolder.logger.setTag("LocationRepository")
        LogHolder.logger.log("updateLocationRealtime: error " + e.message)
        e.printStackTrace()
    }
}
