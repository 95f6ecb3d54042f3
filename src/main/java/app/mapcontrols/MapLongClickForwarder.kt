package app.mapcontrols

import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Forwards each long press, with its LatLng, to the callback the provider returns at that moment.
 * A null callback ignores the press.
 */
class MapLongClickForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnMapLongClickListener {

    override fun onMapLongClick(latLng: LatLng) {
        val callback = callbackProvider.invoke() as ((LatLng) -> Unit)?
        callback?.invoke(latLng)
    }
}
