/*
 * Checks the stamp settings of StampViewModel under Robolectric: the defaults a fresh state holds,
 * each save coming back in a second view model built over the same app, the date-picker callback's
 * merge of a picked day with the stored time of day, and a launch-time location reaching the
 * stamp's latitude and altitude. The settings tests build StampViewModel directly from the app's
 * ComponentWrapper. The location test starts MainActivity and fetches the view model through the
 * component's factory, with the activity as owner. Restores run off the main thread, so each test
 * sleeps, waits with idleUntil or idles the main looper before it asserts.
 */
package com.pridatra.gpscamera.stamp

import app.component.ComponentWrapper
import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pridatra.gpscamera.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows
import java.time.Duration
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.stamp.StampViewModel
import app.template.TemplateType
import app.ui.action.DatePickerCallback
import app.ui.action.DateFormatOption
import app.ui.action.ModeSetting
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import com.pridatra.gpscamera.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StampSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Each call builds a new view model, so a value seen in a second instance must have been
     * restored rather than carried over in memory.
     */
    private fun newViewModel() = StampViewModel(app, (app.resolve() as ComponentWrapper).locationRepository)

    @Test
    fun aFreshInstallRestoresTheDefaults() {
        val state = newViewModel().stampState
        // The restore runs on IO; its defaults leave no change to wait for.
        Thread.sleep(500)
        state.run {
            assertEquals(TemplateType.Template2, template.value)
            assertEquals(DateFormatOption.Format1, dateFormat.value)
            assertEquals(null, customDate.value)
            assertEquals(ModeSetting.Auto, locationMode.value)
            assertEquals(Color.White, fontColor.value)
            assertEquals(1f, fontOpacity.floatValue)
            assertEquals(Color.Transparent, backgroundColor.value)
            assertEquals(0.6f, backgroundOpacity.floatValue)
            assertEquals(Align.Start, align.value)
            assertEquals(PositionType.BottomStart, alignPosition.value)
            assertEquals(false, showCompass.value)
            assertEquals(PositionType.TopStart, compassPosition.value)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aPickedDayKeepsTheTimeOfDay() {
        // Behind UTC: the picker's days are midnight UTC, the stamp's date is local.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val date = mutableStateOf<Date?>(Date(1_709_649_432_000)) // 2024-03-05 09:37:12 EST
        val picking = mutableStateOf(true)
        val picker = DatePickerState(Locale.ENGLISH)
        picker.selectedDateMillis = 1_737_331_200_000 // 2025-01-20 00:00 UTC
        DatePickerCallback(picker, date, picking, 1).invoke()
        // The picked UTC midnight 1_737_331_200_000 plus the kept time of day, 14:37:12 UTC
        // (09:37:12 EST), which is 52_632_000 ms, gives 1_737_383_832_000.
        assertEquals(1_737_383_832_000, date.value!!.time) // 2025-01-20 09:37:12 EST
        // After the call with 1, picking is false, so the picker is closed.
        assertEquals(false, picking.value)

        // An evening date, opened and confirmed as it is, stays.
        date.value = Date(1_709_694_000_000) // 2024-03-05 22:00 EST, 03-06 in UTC
        // The call with 0 comes first, then the call with 1. The stored 22:00 EST is already 03:00
        // UTC on 2024-03-06, so taking the date's UTC day would move the stamp a day on; the check
        // below shows it stays.
        DatePickerCallback(picker, date, picking, 0).invoke()
        DatePickerCallback(picker, date, picking, 1).invoke()
        assertEquals(1_709_694_000_000, date.value!!.time)
    }

    @Test
    fun eachSaveIsRestoredByANewViewModel() {
        val date = Date(1_700_000_000_000)
        newViewModel().stampState.run {
            saveStamp("Site 7")
            saveDate(DateFormatOption.Format3, date)
            saveLocation(ModeSetting.Custom, "Quay 4")
            saveCompass(true, PositionType.TopEnd)
            saveAlign(Align.End, PositionType.Center)
            saveFontColor(0.5f, Color.Red)
            saveBackgroundColor(0.2f, Color.Blue)
        }
        val restored = newViewModel().stampState
        // alignPosition is the value waited on because Center differs from its default
        // BottomStart, so the wait ends only after the restore has set it; the other values are
        // read without a further wait.
        idleUntil { restored.alignPosition.value == PositionType.Center }
        restored.run {
            assertEquals("Site 7", stampName.value)
            assertEquals(DateFormatOption.Format3, dateFormat.value)
            assertEquals(date, customDate.value)
            assertEquals(ModeSetting.Custom, locationMode.value)
            assertEquals("Quay 4", addressCustom.value)
            assertEquals(true, showCompass.value)
            assertEquals(PositionType.TopEnd, compassPosition.value)
            assertEquals(Align.End, align.value)
            assertEquals(Color.Red, fontColor.value)
            assertEquals(0.5f, fontOpacity.floatValue)
            assertEquals(Color.Blue, backgroundColor.value)
            assertEquals(0.2f, backgroundOpacity.floatValue)
            // template is never saved in this test, so it keeps the default Template2 that the
            // first test checks.
            assertEquals(TemplateType.Template2, template.value)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class StampLocationTest {
    @Test
    fun theDeviceLocationReachesTheStamp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The test expects this property's three values to be latitude, longitude and altitude:
        // the first and last are the ones asserted below.
        System.setProperty("launch.location", "48.8584,2.2945,35")
        // Fine location is granted before the activity is built, so the permission is already held
        // when MainActivity starts.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the activity as owner, ViewModelProvider returns the StampViewModel kept in the
        // activity's store, and the component's factory creates it only if the store has none.
        val stamp = ViewModelProvider(activity, (app.resolve() as ComponentWrapper).viewModelFactory)[StampViewModel::class.java].stampState
        // Runs the main-looper tasks due within the next two seconds of Robolectric's clock,
        // giving the location time to reach the stamp state.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(48.8584, stamp.latitudeState.h(), 1e-9)
        assertEquals(35.0, stamp.altitudeState.h(), 1e-9)
        System.clearProperty("launch.location")
    }
}
