package app.mapcontrols

import com.google.android.gms.maps.GoogleMap

/**
 * Helper node that attaches an action to the map, using the property value as the
 * argument.
 */
internal class MapActionNode<T : Any>(
    private val map: GoogleMap,
    private val action: GoogleMap.(Any?) -> Unit,
    private val argument: T
) : MapNode {

    override fun attach() {
        map.action(argument)
    }

    /**
     * Detach and clear both pass null, so the action must treat null as removing the setting.
     */
    override fun detach() {
        map.action(null)
    }

    override fun clear() {
        map.action(null)
    }
}
