/*
 * Forwards each map click to the callback the provider returns at that moment, so a replaced
 * callback takes effect without registering the listener again. A null callback drops the click.
 */
package app.mapcontrols

import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MapClickForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        val callback = callbackProvider.invoke() as ((LatLng) -> Unit)?
        callback?.invoke(latLng)
    }
}
