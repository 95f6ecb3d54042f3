/*
 * Checks the home screen's date, time and info labels, which read their values from a HomeHolder.
 * timeTicker keeps updating the time from the clock until a custom date is set, then writes that
 * date once and returns. dateLabel formats the chosen date on two lines, date over weekday.
 * LabelSupplier picks its text from the holder by an integer kind, following the address mode and
 * formatting the altitude.
 */
package com.pridatra.gpscamera.home

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.home.LabelSupplier
import app.home.dateLabel
import app.home.timeTicker
import app.ui.action.ModeSetting
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.R
import homestate.HomeHolder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeLabelsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun timeAndDateFreezeOnAChosenDateElseFollowTheClock() = runBlocking {
        val holder = HomeHolder()
        val time = mutableStateOf("")
        // With no custom date the ticker keeps running, so the timeout cancels it and returns
        // null; by then it has written the current HH:mm.
        assertEquals(null, withTimeoutOrNull(500) { timeTicker(holder, time) })
        assertEquals(SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date()), time.value)

        val chosen = Date(1_700_000_000_000)
        holder.customDate.value = chosen
        // Once a date is chosen the ticker writes that date's time and returns, with no timeout
        // needed.
        timeTicker(holder, time)
        assertEquals(SimpleDateFormat("HH:mm", Locale.ENGLISH).format(chosen), time.value)
        val date = mutableStateOf("")
        dateLabel(holder, date)
        assertEquals(SimpleDateFormat("dd/MM/yyyy\nEEEE", Locale.ENGLISH).format(chosen), date.value)
    }

    @Test
    fun labelsFollowTheAddressModeAndRoundTheAltitude() {
        val holder = HomeHolder()
        // Builds a LabelSupplier for the given kind and reads its text at once; preview selects
        // the short form.
        fun label(kind: Int, preview: Boolean = false) = LabelSupplier(preview, app, holder, kind)()
        holder.autoAddress.value = "Quay 4"
        holder.addressCustom.value = "Site 7"
        // In the default mode the label shows the automatic address; in Custom mode it shows the
        // typed one; in None it is empty.
        assertEquals("Quay 4", label(0))
        holder.locationMode.value = ModeSetting.Custom
        assertEquals("Site 7", label(1))
        holder.locationMode.value = ModeSetting.None
        assertEquals("", label(0))
        holder.autoAddress.value = ""
        // With no automatic address, kind 5 falls back to the no-address string.
        assertEquals(app.getString(R.string.label_no_address), label(5))
        holder.altitude.value = 12.34
        // 12.34 is rounded to one decimal, 12.3, while 365.0 drops its trailing zero; the preview
        // form appends m with no space.
        assertEquals(app.getString(R.string.label_altitude, "12.3"), label(3))
        holder.altitude.value = 365.0
        assertEquals(app.getString(R.string.label_altitude, "365"), label(3))
        assertEquals("365m", label(3, preview = true))
        assertTrue(label(2).contains("0.0"))
    }
}
