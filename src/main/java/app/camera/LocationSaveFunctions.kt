/*
 * Curried handlers bound to a StampViewModel for location changes. The three save handlers differ
 * only in the event name they log. Each ignores its middle String and passes the mode and custom
 * address to stampState.saveLocation. The update handler writes latitude, longitude and altitude
 * into the stamp state, and copies the repository address across only while the stored address is
 * empty.
 */
package app.camera

import app.nav.ActionFunction
import app.stamp.StampViewModel
import app.ui.action.LocationMode
import com.facebook.appevents.n_2

val onLocationFunction = { vm: StampViewModel ->
    { mode: LocationMode, _: String, addressCustom: String ->
        // Log event.
        n_2.U(ActionFunction("CameraScreen_location_save", 10))
        vm.stampState.saveLocation(mode, addressCustom)
    }
}

val onLocationCustomSave = { vm: StampViewModel ->
    { mode: LocationMode, _: String, addressCustom: String ->
        // Log event.
        n_2.U(ActionFunction("CustomScreen_location_save", 10))
        vm.stampState.saveLocation(mode, addressCustom)
    }
}

val onLocationUpdate = { vm: StampViewModel ->
    { latitude: Double, longitude: Double, altitude: Double ->
        vm.stampState.latitudeState.i(latitude)
        val stampState = vm.stampState
        stampState.longitudeState.i(longitude)
        stampState.altitudeState.i(altitude)
        val addressState = stampState.addressState
        // Fill in the address only when none is set yet.
        if (addressState.value.length == 0) {
            val locationRepository = vm.locationRepository
            // An empty repository address leaves the field empty, so a later update tries again;
            // getAddress is read a second time for the stored value.
            if (locationRepository.getAddress().length > 0) {
                val address = locationRepository.getAddress()
                addressState.value = address
            }
        }
    }
}

val onLocationSave = { vm: StampViewModel ->
    { mode: LocationMode, _: String, addressCustom: String ->
        // Log event.
        n_2.U(ActionFunction("HomeScreen_location_save", 10))
        vm.stampState.saveLocation(mode, addressCustom)
    }
}
