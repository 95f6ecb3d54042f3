@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapcontrols

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapClickListenerNode

/** maps-compose's MapClickListenerNode: a map listener set while the node is attached. */
@Suppress("UNCHECKED_CAST")
fun s_2(map: GoogleMap, setter: Function2<*, *, *>, listener: Any): Any =
    MapClickListenerNode(map, setter as GoogleMap.(Any?) -> Unit, listener)
