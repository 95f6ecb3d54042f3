/*
 * Gives maps-compose's CameraPositionState a short alias and adds a d property that always returns
 * Unit.
 */
package s8

typealias c_2 = com.google.maps.android.compose.CameraPositionState

/** The lock CameraPositionState's position setter holds (the state's private lock is Unit). */
val com.google.maps.android.compose.CameraPositionState.d: Any get() = Unit
