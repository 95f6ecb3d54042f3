package app.mapcontrols

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Adapt Google Maps SDK marker drag callback to [MapContentApplier].
 */
class MarkerDragListener internal constructor(
    private val mapContent: MapContentApplier,
) : GoogleMap.OnMarkerDragListener {

    /**
     * MapContentApplier's init registers one instance for the whole map, so every marker's drag
     * passes through these callbacks.
     */
    override fun onMarkerDrag(marker: Marker) {
        // The children are visited, but no node reacts to drag events.
        for (node in mapContent.children) {
        }
    }

    override fun onMarkerDragEnd(marker: Marker) {
        for (node in mapContent.children) {
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        for (node in mapContent.children) {
        }
    }
}
