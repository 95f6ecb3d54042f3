/*
 * Holds every stamp setting as a Compose state that the stamp and the settings screens read, and
 * writes changes to the shared preferences. Each save first updates its in-memory states, so the
 * UI recomposes at once. It then writes the matching keys in one editor through apply, which
 * returns without waiting for the disk. The alias getters return the same state objects, so a
 * write under one name is seen under all of them.
 */
package app.stamp.state

import J0.s_2
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.prefs.AppInstance
import app.template.TemplateType
import app.ui.action.DateFormatOption
import app.ui.action.ModeSetting
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.Date

/**
 * The stamp as the user set it: template, fields, colours and placement. StampViewModel restores
 * it from the preferences; each save writes the keys that restore reads.
 */
class StampState {
    /**
     * SupervisorJob stops one failed child from cancelling the rest of the scope. Work launched
     * here runs on the main dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val template = mutableStateOf(TemplateType.Template2)
    val stampName = mutableStateOf("")
    val customDate = mutableStateOf<Date?>(null)
    val dateFormat = mutableStateOf(DateFormatOption.Format1)
    val locationMode = mutableStateOf(ModeSetting.Auto)
    val address = mutableStateOf("")
    val addressCustom = mutableStateOf("")
    val showCompass = mutableStateOf(false)
    val compassPosition = mutableStateOf(PositionType.TopStart)
    val fontColor = mutableStateOf(Color.White)
    val fontOpacity = mutableFloatStateOf(1f)
    val backgroundColor = mutableStateOf(Color.Transparent)
    val backgroundOpacity = mutableFloatStateOf(0.6f)
    val align = mutableStateOf(Align.Start)
    val alignPosition = mutableStateOf(PositionType.BottomStart)
    val showCoordinate = mutableStateOf(true)
    val showAltitude = mutableStateOf(true)
    val showMap = mutableStateOf(true)
    val latitudeState = s_2.M()
    val longitudeState = s_2.M()
    val altitudeState = s_2.M()

    // The same states under the other names the screens use.
    val alignState get() = align
    val alignPositionState get() = alignPosition
    val compassEnabled get() = showCompass
    val fontAlphaState get() = fontOpacity
    val backgroundAlphaState get() = backgroundOpacity
    val addressState get() = address
    val selected get() = template
    val stampItem get() = template
    val showOthers get() = showMap
    val primaryFlag get() = showCoordinate
    val secondaryFlag get() = showAltitude
    /**
     * tertiaryFlag reads through showOthers, so it is also showMap.
     */
    val tertiaryFlag get() = showOthers

    fun currentDateFormat() = dateFormat.value
    fun currentDate() = customDate.value
    fun currentLocationMode() = locationMode.value
    fun currentAddressCustom() = addressCustom.value

    /** The colours' packed bits. */
    fun fontColor(): ULong = fontColor.value.value
    fun backgroundColor(): ULong = backgroundColor.value.value

    /**
     * The preferences are looked up again on every save rather than kept.
     */
    private val preferences get() = AppInstance.INSTANT.preferences

    fun saveStamp(name: String) {
        stampName.value = name
        preferences.edit().putString("stampName", name).apply()
    }

    /** A null date clears the custom date (stored as 0). */
    fun saveDate(format: DateFormatOption, date: Date?) {
        dateFormat.value = format
        customDate.value = date
        // The date is stored as epoch milliseconds and the format by its enum name, so the stored
        // string changes if a constant is renamed.
        preferences.edit().putString("dateFormat", format.name).putLong("customDate", date?.time ?: 0L).apply()
    }

    fun saveLocation(mode: ModeSetting, custom: String) {
        locationMode.value = mode
        addressCustom.value = custom
        // The custom text is kept even when mode is not Custom; stampLines ignores it in that
        // case.
        preferences.edit().putString("locationMode", mode.name).putString("addressCustom", custom).apply()
    }

    fun saveCompass(show: Boolean, position: PositionType) {
        showCompass.value = show
        compassPosition.value = position
        preferences.edit().putBoolean("showCompass", show).putString("compassPosition", position.name).apply()
    }

    fun saveAlign(align: Align, position: PositionType) {
        this.align.value = align
        alignPosition.value = position
        preferences.edit().putString("align", align.name).putString("alignPosition", position.name).apply()
    }

    fun saveFontColor(opacity: Float, color: Color) {
        fontOpacity.floatValue = opacity
        fontColor.value = color
        // toLong keeps the packed bits. An opaque colour has its top bit set, so it is stored as a
        // negative Long, and converting it back to ULong restores the colour.
        preferences.edit().putFloat("fontCpacity", opacity).putLong("fontColor", color.value.toLong()).apply()
    }

    fun saveBackgroundColor(opacity: Float, color: Color) {
        backgroundOpacity.floatValue = opacity
        backgroundColor.value = color
        // Opacity is stored separately from the colour's own alpha. StampView multiplies the two
        // when drawing the background.
        preferences.edit().putFloat("backgroundOpacity", opacity).putLong("backgroundColor", color.value.toLong()).apply()
    }
}
