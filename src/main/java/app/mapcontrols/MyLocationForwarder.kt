package app.mapcontrols

import android.location.Location
import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap

/**
 * Forwards a click on the my-location dot, with its Location, to the provider's current callback.
 * A null callback ignores the click.
 */
class MyLocationForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnMyLocationClickListener {

    override fun onMyLocationClick(location: Location) {
        val callback = callbackProvider.invoke() as ((Location) -> Unit)?
        callback?.invoke(location)
    }
}
