package com.pridatra.gpscamera.stamp

import P8.ComponentWrapper
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.stamp.StampViewModel
import app.template.TemplateType
import app.ui.action.ListHelper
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

@RunWith(RobolectricTestRunner::class)
class StampSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private fun newViewModel() = StampViewModel(app, (app.resolve() as ComponentWrapper).locationRepository)

    @Test
    fun eachSaveIsRestoredByANewViewModel() {
        val date = Date(1_700_000_000_000)
        newViewModel().stampState.run {
            saveStamp("Site 7")
            saveDate(ListHelper.Format3, date)
            saveLocation(ModeSetting.Custom, "Quay 4")
            saveCompass(true, PositionType.TopEnd)
            saveAlign(Align.End, PositionType.Center)
            saveFontColor(0.5f, Color.Red)
            saveBackgroundColor(0.2f, Color.Blue)
        }
        val restored = newViewModel().stampState
        idleUntil { restored.alignPosition.value == PositionType.Center }
        restored.run {
            assertEquals("Site 7", stampName.value)
            assertEquals(ListHelper.Format3, dateFormat.value)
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
            assertEquals(TemplateType.Template2, template.value)
        }
    }
}
