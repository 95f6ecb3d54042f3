/*
 * Handlers for the stamp customisation screen, bound to a StampViewModel. onStampConfig logs one
 * event per StampItem and then either flips a boolean in stampState or copies current stamp values
 * into an editor state held by the view model and shows it. The two save handlers log a
 * screen-specific event and store the name through stampState.saveStamp. initDefaultConfig only
 * logs a failure.
 */
package app.camera

import J0.h
import J0.i
import J0.j0_2
import J0.n0_2
import app.common.ComposeRecomposer
import app.customize.StampItem
import app.nav.ActionFunction
import app.stamp.StampViewModel
import com.facebook.appevents.n_2
import ed.b_2
import androidx.compose.ui.graphics.Color

val onStampConfig =
    { vm: StampViewModel ->
        { sc: StampItem ->
            with(vm) {
                // Each branch passes the same string as both the event name and the value of the
                // "name" parameter before touching any state.
                when (sc) {
                    StampItem.Alignment -> {
                        ComposeRecomposer.logEvent("CustomScreen_aliment", "name", "CustomScreen_aliment")
                        val align = stampState.alignState.value
                        val alignPosition = stampState.alignPositionState.value
                        // Alignment fills positionOptions with the current alignment and its
                        // position, so the editor opens on the saved choice.
                        positionOptions.setVisible(true)
                        positionOptions.first.value = align
                        positionOptions.second.value = alignPosition
                    }

                    StampItem.Compass -> {
                        ComposeRecomposer.logEvent("CustomScreen_compass", "name", "CustomScreen_compass")
                        val compassEnabled = stampState.compassEnabled.value
                        val compassPosition = stampState.compassPosition.value
                        // Compass state goes into alignOptions: first holds the enabled flag and
                        // second holds the position.
                        alignOptions.setVisible(true)
                        alignOptions.first.value = compassEnabled
                        alignOptions.second.value = compassPosition
                    }

                    StampItem.Coordinate -> {
                        ComposeRecomposer.logEvent("CustomScreen_coordinate", "name", "CustomScreen_coordinate")
                        // Coordinate, Altitude and Map are plain toggles: each reads the current
                        // flag and writes its negation, so two taps restore the original value.
                        stampState.showCoordinate.value = !stampState.showCoordinate.value
                    }

                    StampItem.Altitude -> {
                        ComposeRecomposer.logEvent("CustomScreen_altitude", "name", "CustomScreen_altitude")
                        stampState.showAltitude.value = !stampState.showAltitude.value
                    }

                    StampItem.DateFormat -> {
                        ComposeRecomposer.logEvent("CustomScreen_date", "name", "CustomScreen_date")
                        // The picker opens seeded with the current format and the current date.
                        dateFormats.open(
                            stampState.currentDateFormat(),
                            stampState.currentDate(),
                        )
                    }

                    StampItem.Location -> {
                        ComposeRecomposer.logEvent("CustomScreen_location", "name", "CustomScreen_location")
                        // The address passed is the repository's current one, alongside the saved
                        // mode and the saved custom address.
                        formState.f(
                            stampState.currentLocationMode(),
                            locationRepository.getAddress(),
                            stampState.currentAddressCustom()
                        )
                    }

                    StampItem.StampName -> {
                        ComposeRecomposer.logEvent("CustomScreen_stamp", "name", "CustomScreen_stamp")
                        val name = stampState.stampName.value
                        stampOptions.nameState.value = name
                        // The name is written into the editor state before the editor is made
                        // visible.
                        stampOptions.setVisible(true)
                    }

                    StampItem.Map -> {
                        ComposeRecomposer.logEvent("CustomScreen_map", "name", "CustomScreen_map")
                        stampState.showMap.value = !stampState.showMap.value
                    }

                    StampItem.FontColor -> {
                        ComposeRecomposer.logEvent("CustomScreen_font_color", "name", "CustomScreen_font_color")
                        val alpha = stampState.fontAlphaState.h()
                        val color = stampState.fontColor()
                        // Font colour and background follow the same pattern on two different
                        // queues: call L(true), then store the colour as a Compose Color in f and
                        // the alpha in d. The casts to n0_2 and j0_2 throw if those fields hold
                        // other types.
                        actionQueue.L(true)
                        (actionQueue.f as n0_2).value = Color(color)
                        (actionQueue.d as j0_2).i(alpha)
                    }

                    StampItem.Background -> {
                        ComposeRecomposer.logEvent("CustomScreen_background_color", "name", "CustomScreen_background_color")
                        val alpha = stampState.backgroundAlphaState.h()
                        val color = stampState.backgroundColor()
                        resultQueue.L(true)
                        (resultQueue.f as n0_2).value = Color(color)
                        (resultQueue.d as j0_2).i(alpha)
                    }
                }
            }
            Unit
        }
    }

val saveStampConfig =
    { vm: StampViewModel ->
        { name: String ->
            // Log event.
            n_2.U(ActionFunction("CustomScreen_stamp_save", 10))
            // This performs the same save as onStampItemChanged; only the logged event name
            // differs.
            vm.stampState.saveStamp(name)
        }
    }

val onStampItemChanged = { vm: StampViewModel ->
    { name: String ->
        // Log event.
        n_2.U(ActionFunction("CameraScreen_stamp_save", 10))
        vm.stampState.saveStamp(name)
    }
}

val initDefaultConfig = { vm: StampViewModel ->
    { error: Throwable ->
        with(vm) {
            val log = b_2.a
            log.i(TAG)
            // A null message is printed as "null". The stack trace is then dumped, and no state is
            // reset.
            log.a("initDefaultConfig: error ${error.message}")
            error.printStackTrace()
        }
    }
}
