/*
 * Turns one camera-screen tap into an action chosen by kind. Kind 0 starts location updates. Kind
 * 1 opens date formats with the stamp's current format and date. Kind 2 passes the location mode,
 * current address and custom address to formState. Any other value shows the stamp options. Kinds
 * 1 and up log a TrackEvent before acting, and kind 0 logs nothing.
 */
package app.nav

import app.analytics.TrackEvent
import app.stamp.StampViewModel

/**
 * Camera screen callbacks, selected by [kind].
 */
class CameraScreenAction(val viewModel: StampViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.locationRepository.startLocationUpdates()
            }
            1 -> {
                TrackEvent.logEvent("CameraScreen_time", "name", "CameraScreen_time")
                with(viewModel) {
                    dateFormats.open(
                        stampState.currentDateFormat(),
                        stampState.currentDate()
                    )
                }
            }
            2 -> {
                TrackEvent.logEvent("CameraScreen_location", "name", "CameraScreen_location")
                with(viewModel) {
                    formState.f(
                        stampState.currentLocationMode(),
                        locationRepository.currentAddress(),
                        stampState.currentAddressCustom()
                    )
                }
            }
            else -> {
                TrackEvent.logEvent("CameraScreen_stamp", "name", "CameraScreen_stamp")
                with(viewModel) {
                    // The cast fails if stampName holds null or a non-String, and nameState is
                    // filled before setVisible(true) is called.
                    val name = stampState.stampName.value as String
                    stampOptions.nameState.value = name
                    stampOptions.setVisible(true)
                }
            }
        }
    }
}
