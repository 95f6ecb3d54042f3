/*
 * Compose applier that keeps map nodes in a flat children list and attaches a node when it is
 * inserted. The init routes the map's click, drag and info-window events through listeners that
 * get this applier, so those listeners can reach the current children.
 */
package app.mapcontrols

import androidx.compose.runtime.AbstractApplier
import app.home.MapActionHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

class MapContentApplier(
    private val map: GoogleMap,
    val mapView: MapView,
    internal val mapClickListeners: MapClickListeners
) : AbstractApplier<MapNode>(DefaultMapState) {

    val children: MutableList<MapNode> = mutableListOf()

    init {
        map.setOnCircleClickListener(MapClickNotifier(this))
        map.setOnGroundOverlayClickListener(MapClickNotifier(this))
        map.setOnPolygonClickListener(MapClickNotifier(this))
        map.setOnPolylineClickListener(MapClickNotifier(this))
        map.setOnMarkerClickListener(MapClickNotifier(this))
        map.setOnInfoWindowClickListener(MapClickNotifier(this))
        map.setOnInfoWindowCloseListener(MapClickNotifier(this))
        map.setOnInfoWindowLongClickListener(MapClickNotifier(this))
        map.setOnMarkerDragListener(MarkerDragListener(this))
        map.setInfoWindowAdapter(MapInfoWindowAdapter(mapView, MapActionHandler(this)))
    }

    /**
     * Insertion happens top-down only, so each node is attached once, at the moment it enters the
     * list.
     */
    override fun insertTopDown(index: Int, instance: MapNode) {
        children.add(index, instance)
        instance.attach()
    }

    override fun insertBottomUp(index: Int, instance: MapNode) {
        // Ignored, as we insert top-down.
    }

    /**
     * Each removed node is cleared before the list drops it, so its map object is removed while
     * the node is still reachable.
     */
    override fun remove(index: Int, count: Int) {
        for (i in 0 until count) {
            children[index + i].clear()
        }
        if (count == 1) {
            children.removeAt(index)
        } else {
            children.subList(index, index + count).clear()
        }
    }

    override fun move(from: Int, to: Int, count: Int) {
        children.move(from, to, count)
    }

    /**
     * map.clear removes every object from the map first, and then each node is detached and the
     * list emptied.
     */
    override fun onClear() {
        map.clear()
        children.forEach { it.detach() }
        children.clear()
    }
}

private fun <T> MutableList<T>.move(from: Int, to: Int, count: Int) {
    // When moving forward, the removed block shrinks the list, so the target shifts down by count.
    val toLocal = if (from > to) to else to - count
    if (count == 1) {
        if (from == to + 1 || from == to - 1) {
            // Special case where we can just swap two elements:
            val tmp = this[from]
            this[from] = this[to]
            this[to] = tmp
        } else {
            // Example: from=1, to=5, count=1 gives toLocal=4, so the item is removed at 1 and
            // inserted at 4.
            val item = removeAt(from)
            add(toLocal, item)
        }
    } else {
        // Example: from=0, to=5, count=3 copies items 0..2, removes them, and inserts them at
        // toLocal=2.
        val cache = subList(from, from + count).toMutableList()
        subList(from, from + count).clear()
        addAll(toLocal, cache)
    }
}
