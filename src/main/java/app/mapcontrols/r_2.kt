@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapcontrols

import androidx.compose.runtime.AbstractApplier
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapApplier

/** maps-compose's MapApplier (internal there, so its public supertype) and its map under their obfuscated names. */
typealias r_2 = AbstractApplier<*>

val AbstractApplier<*>.d: GoogleMap get() = (this as MapApplier).map
