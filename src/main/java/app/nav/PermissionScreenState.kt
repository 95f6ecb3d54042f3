package app.nav

import androidx.compose.runtime.MutableState

/** PermissionState under the name the permission result callbacks use. */
typealias PermissionScreenState = PermissionState

/** The camera grant flag under the name the permission result callbacks use. */
@Suppress("UNCHECKED_CAST")
val PermissionState.cameraGranted: MutableState<Boolean>
    get() = cameraPermission as MutableState<Boolean>

/** The location grant flag under the name the permission result callbacks use. */
@Suppress("UNCHECKED_CAST")
val PermissionState.locationGranted: MutableState<Boolean>
    get() = locationPermission as MutableState<Boolean>

/** PermissionState under the name the camera-settings return reads it by. */
typealias PermissionUiState = PermissionState
