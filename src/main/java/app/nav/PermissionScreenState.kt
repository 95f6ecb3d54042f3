package app.nav

import androidx.compose.runtime.MutableState

/** The camera grant flag under the name the permission result callbacks use. */
@Suppress("UNCHECKED_CAST")
val PermissionState.cameraGranted: MutableState<Boolean>
    get() = cameraPermission as MutableState<Boolean>

/** The location grant flag under the name the permission result callbacks use. */
@Suppress("UNCHECKED_CAST")
val PermissionState.locationGranted: MutableState<Boolean>
    get() = locationPermission as MutableState<Boolean>
