package app.mapcontrols

import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap

/**
 * Passes the my-location button click to the provider's current callback and returns its result.
 * With no callback it returns false, so the map's default handling still runs.
 */
class MyLocationButtonForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnMyLocationButtonClickListener {

    override fun onMyLocationButtonClick(): Boolean {
        val callback = callbackProvider.invoke() as (() -> Boolean)?
        return callback?.invoke() ?: false
    }
}
