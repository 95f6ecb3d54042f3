package app.mapcontrols

import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap

/**
 * Forwards the map-loaded event to the no-argument callback the provider currently returns. A null
 * callback does nothing.
 */
class MapLoadedForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        val callback = callbackProvider.invoke() as (() -> Unit)?
        callback?.invoke()
    }
}
