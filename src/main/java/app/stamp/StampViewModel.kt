/*
 * Holds the stamp settings that the camera and template screens draw from. On creation it reads
 * each saved setting from preferences into one shared StampState on an IO coroutine, and it
 * subscribes to location changes to refresh the address. Several getters expose that same state
 * and the same option controllers under the names different screens use, so an edit made through
 * one is seen through all.
 */
package app.stamp

import app.home.ProAccess
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.ads.Holder2
import app.base.BaseViewModel
import app.camera.initDefaultConfig
import app.camera.onLocationUpdate
import app.location.LocationRepository
import app.metadata.MetadataRepo
import app.prefs.AppInstance
import app.settings.OptionsController
import app.stamp.state.StampState
import app.stamp.template.StampTemplate
import app.ui.action.DateFormatOption
import app.ui.action.LocationModeOption
import app.ui.action.SheetController
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class StampViewModel(
    app: App,
    val locationRepository: LocationRepository,
) : BaseViewModel() {

    /** Restore and address failures are logged (initDefaultConfig). */
    val exceptionHandler = createExceptionHandler(initDefaultConfig(this))

    val stampState = StampState()

    /** The template choice (stampState.template as selected) under the name the template screen uses. */
    val templateState get() = stampState

    fun preferences(): AppInstance = prefUtils
    val stampOptions = OptionsController(1)

    val dateFormats = SheetController(2)

    val formState = MetadataRepo()
    val alignOptions = SheetController(1)
    val positionOptions = SheetController(0)

    val actionQueue = Holder2(21)
    val resultQueue = Holder2(21)

    /**
     * Runs after the property initializers above it, so exceptionHandler and stampState already
     * exist here.
     */
    init {
        // Must be set before the launch below, because its body reads prefUtils.
        prefUtils = AppInstance.INSTANT
        // Restores the saved stamp settings from preferences
        viewModelScope.launch(
            exceptionHandler+ Dispatchers.IO
        ) {
            // A stored name that matches no enum constant makes valueOf throw, so the coroutine
            // stops at that line and every later field keeps the value it already had.
            stampState.template.value = StampTemplate.valueOf(prefUtils.preferences.getString("stampTemplate","Template2") ?: "Template2")
            stampState.stampName.value = prefUtils.preferences.getString("stampName","") ?: ""
            // Zero marks that no custom date is set, so 0 becomes null and any other value is read
            // as epoch milliseconds.
            stampState.customDate.value =  prefUtils.preferences.getLong("customDate",0).takeIf { it!=0L }?.let { Date(it) }
            stampState.dateFormat.value =  DateFormatOption.valueOf(prefUtils.preferences.getString("dateFormat","Format1") ?: "Format1")
            stampState.locationMode.value =  LocationModeOption.valueOf(prefUtils.preferences.getString("locationMode","Auto") ?: "Auto" )
            stampState.address.value = locationRepository.getAddress()
            stampState.addressCustom.value = prefUtils.preferences.getString("addressCustom","") ?: ""
            stampState.showCompass.value = prefUtils.preferences.getBoolean("showCompass",false)
            stampState.compassPosition.value = PositionType.valueOf(prefUtils.preferences.getString("compassPosition", "TopStart") ?: "TopStart")
            // Colors are stored as the Long bits of Color.value and toULong restores the packed
            // value; the default is Color.White's own bits, so an unset key gives white.
            stampState.fontColor.value = Color( prefUtils.preferences.getLong("fontColor", Color.White.value.toLong()).toULong())
            // Read under the key "fontCpacity", so a value saved under any other spelling is not
            // picked up here.
            stampState.fontOpacity.floatValue = prefUtils.preferences.getFloat("fontCpacity",1F)
            stampState.backgroundColor.value = Color( prefUtils.preferences.getLong("backgroundColor", Color.Transparent.value.toLong()).toULong())
            stampState.backgroundOpacity.floatValue =  prefUtils.preferences.getFloat("backgroundOpacity",.6F)
            stampState.align.value = Align.valueOf(prefUtils.preferences.getString("align","Start") ?: "Start")
            stampState.alignPosition.value = PositionType.valueOf(prefUtils.preferences.getString("alignPosition","BottomStart") ?: "BottomStart")
        }
        // Assigning replaces any earlier handler on the repository. Each change first passes the
        // coordinates to onLocationUpdate, then launches a coroutine that looks up the address and
        // stores it.
        locationRepository.onLocationChanged = { latitude, longitude, altitude ->
            onLocationUpdate(this)(latitude, longitude, altitude)
            viewModelScope.launch(exceptionHandler) {
                val address = locationRepository.getAddress()

                stampState.address.value = address
            }

        }
    }

    /** The Pro screen's availability, as the home upsell asks it. */
    val proAccess = ProAccess

    /** The stamp as the camera preview draws it. */
    val customState get() = stampState

    /** The camera screen's dialogs, under the names it shows them by: stamp name, date, address. */
    val singleEvent get() = stampOptions
    val pairEvent get() = dateFormats
    val tripleEvent get() = formState

    /**
     * Kept in the companion, so one flag is shared by all instances rather than held by each view
     * model.
     */
    companion object {
        /** Raised when the Pro screen was asked for from home but can't open yet. */
        val proUnavailable = androidx.compose.runtime.mutableStateOf(false)
    }
}
