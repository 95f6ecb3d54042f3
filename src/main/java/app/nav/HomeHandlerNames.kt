package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.dialog.DialogController
import app.location.LocationRepository
import app.stamp.StampViewModel
import app.stamp.state.StampState
import app.ui.action.PackageListRetryCallback
import metadata.MetadataRepo

// The names HomeScreenHandler's home actions and settings menu reach the app's and the libraries'
// members by.

/** The date and time sheet (Home's time action). */
val StampViewModel.timeDialog: PackageListRetryCallback get() = dateFormats

/** The stamp settings the sheets open with. */
val StampViewModel.settings: StampState get() = stampState

/** The address form (Home's location action). */
val StampViewModel.locationDialog: MetadataRepo get() = formState

/** The device location the address form opens with. */
val StampViewModel.locationState: LocationRepository get() = locationRepository

/** The sheet's format (first) and custom date (second). */
fun StampState.timeFormat(): Any? = currentDateFormat()

fun StampState.dateFormat(): Any? = currentDate()

/** The address form's mode, the device address and the custom address. */
fun StampState.locationFormat() = currentLocationMode()

fun LocationRepository.current(): String = currentAddress()

fun StampState.coordinateFormat(): String = currentAddressCustom()

/** Opens a sheet with its two values. */
fun PackageListRetryCallback.show(first: Any?, second: Any?) = open(first, second)

/** Opens the address form with its values. */
fun MetadataRepo.show(mode: app.ui.action.ModeSetting, address: String, custom: String) = f(mode, address, custom)

/** Shows the dialog. */
fun DialogController.show() = setVisible(true)

/** Lifecycle.addObserver */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
