/*
 * Gives the camera screen's handlers other names that each forward to one member of State,
 * LocationRepository, StampState or Preview, with no logic of their own.
 */
package app.nav

import androidx.compose.runtime.State
import app.location.LocationRepository
import app.stamp.state.StampState

// The names the camera screen's handlers reach the app's and the libraries' members by.

/** The stamp's dialog actions on the camera screen (CameraScreenAction). */
typealias StampAction = CameraScreenAction

/** State.value under its obfuscated name. */
fun <T> State<T>.b(): T = value

/** Asks the device for the location again. */
fun LocationRepository.refresh() = startLocationUpdates()

/** The address form's mode, the device address and the custom address. */
fun StampState.address() = currentLocationMode()

/**
 * Returns currentAddress(), the device address text.
 */
fun LocationRepository.currentLocation(): String = currentAddress()

/**
 * Returns currentAddressCustom(), the custom address text, whatever the name suggests.
 */
fun StampState.coordinates(): String = currentAddressCustom()

/** Preview.setSurfaceProvider under its obfuscated name. */
fun androidx.camera.core.Preview.F(provider: androidx.camera.core.Preview.SurfaceProvider?) = setSurfaceProvider(provider)
