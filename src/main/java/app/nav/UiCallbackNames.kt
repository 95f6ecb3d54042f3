package app.nav

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.camera.CameraViewModel
import app.camera.FlashMode
import app.stamp.StampViewModel
import kotlin.enums.EnumEntries

/** The flash mode of the camera's state. */
val CameraViewModel.flashMode: State<FlashMode> get() = derivedStateOf { cameraState.flashState }

/** The stamp's field toggles: coordinate, altitude, and the one the other fields share (map). */
val StampViewModel.showCoordinate get() = stampState.showCoordinate
val StampViewModel.showAltitude get() = stampState.showAltitude
val StampViewModel.showOthers get() = stampState.showMap

/** size under its obfuscated name. */
fun EnumEntries<*>.a(): Int = size
