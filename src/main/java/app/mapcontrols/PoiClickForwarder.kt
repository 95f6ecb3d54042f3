package app.mapcontrols

import app.mapcontrols.callbacks.CallbackProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest

/**
 * Forwards a point-of-interest click to whatever callback the provider returns at that moment,
 * passing the PointOfInterest along. A null callback ignores the click.
 */
class PoiClickForwarder constructor(
    private val callbackProvider: CallbackProvider
) : GoogleMap.OnPoiClickListener {

    override fun onPoiClick(pointOfInterest: PointOfInterest) {
        val callback = callbackProvider.invoke() as ((PointOfInterest) -> Unit)?
        callback?.invoke(pointOfInterest)
    }
}
