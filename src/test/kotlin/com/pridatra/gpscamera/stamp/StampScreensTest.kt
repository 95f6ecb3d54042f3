/*
 * Tests the stamp settings screens, Custom and Template, checking that each change reaches both
 * the shared preferences and the StampViewModel's stampState. open() composes the app graph at the
 * given destination inside MainActivity, then gets the view model from the activity's store
 * through the app's factory. Each test changes one setting through clicks and text input, waits
 * for idle, then reads the "com.pridatra.gpscamera_preferences" file and the matching stampState
 * field. One test also builds a fresh view model to check that a stored value is read back.
 */
package com.pridatra.gpscamera.stamp

import app.component.ComponentWrapper
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.stamp.StampViewModel
import app.template.TemplateType
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.ColorDefault
import com.pridatra.gpscamera.idleUntil
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ItemStateHolder
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StampScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter, so each read opens the preferences file as it stands at that point in the test.
     */
    private val prefs get() = app.getSharedPreferences("com.pridatra.gpscamera_preferences", Context.MODE_PRIVATE)

    /** Opens the Dest through the app's graph and gives the screen's (activity-wide) stamp view model. */
    private fun open(dest: Dest): StampViewModel {
        compose.activity.setContent {
            val navController = rememberNavController()
            val navState = remember { ItemStateHolder() }
            NavHost(navController, dest) { navHostGraph(this as NavGraphBuilder, navController, navState) }
        }
        compose.waitForIdle()
        return androidx.lifecycle.ViewModelProvider(
            compose.activity, (app.resolve() as ComponentWrapper).viewModelFactory,
        )[StampViewModel::class.java]
    }

    @Test
    fun theStampNameSetOnTheCustomScreenIsKeptAndRestored() {
        open(Dest.Custom)
        compose.onNodeWithText("Stamp name").performClick()
        // The name dialog's field is found by its set-text action; the new text is saved under
        // stampName.
        compose.onNode(hasSetTextAction()).performTextReplacement("Site 7")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals("Site 7", prefs.getString("stampName", null))
        compose.onNodeWithText("Site 7").assertExists()
        // A new StampViewModel built from the app's location repository must load the stored name.
        // The value is not there at once, so the test waits for it.
        val restored = StampViewModel(app, (app.resolve() as ComponentWrapper).locationRepository).stampState
        idleUntil { restored.stampName.value == "Site 7" }
    }

    @Test
    fun theDateFormatSavedWithTheCurrentDateStampsTheCurrentTimeInIt() {
        open(Dest.Custom)
        compose.onNodeWithText("Date and time").performClick()
        compose.onNodeWithText("yyyy-MM-dd HH:mm").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals("Format3", prefs.getString("dateFormat", null))
        // Saving with the current date stores customDate as 0; -1 as the default makes a missing
        // key fail.
        assertEquals(0L, prefs.getLong("customDate", -1))
        // take(11) keeps the date and the following space, so a minute changing during the test
        // cannot break the match; substring is used because the stamp shows more text around it.
        compose.onNodeWithText(SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()).take(11), substring = true).assertExists()
    }

    @Test
    fun aFieldSwitchHidesTheFieldFromTheStamp() {
        val vm = open(Dest.Custom)
        // Tapping the Coordinates row turns its switch off, which also sets showCoordinate to
        // false.
        compose.onNodeWithText("Coordinates").performScrollTo().performClick()
        compose.waitForIdle()
        assertFalse(vm.stampState.showCoordinate.value)
        // The first switch is the coordinates' (the rows above have none).
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        // With no "Lat" text left, the coordinates are gone from the stamp preview.
        compose.onNodeWithText("Lat", substring = true).assertDoesNotExist()
    }

    @Test
    fun applyKeepsTheTappedTemplate() {
        val vm = open(Dest.Template)
        // Tapping a template only selects it; Apply commits it to the preferences and to
        // stampState.
        compose.onNodeWithTag("Template1").performClick()
        compose.onNodeWithText("Apply").performClick()
        compose.waitForIdle()
        assertEquals("Template1", prefs.getString("stampTemplate", null))
        assertEquals(TemplateType.Template1, vm.stampState.template.value)
    }

    @Test
    fun aPaletteColourPickedForTheFontIsKept() {
        val vm = open(Dest.Custom)
        compose.onNodeWithText("Font color").performScrollTo().performClick()
        compose.onNodeWithTag("COLOR1").performClick()
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        val red = ColorDefault.COLOR1.color
        assertEquals(red, vm.stampState.fontColor.value)
        // The colour's packed value is stored as a Long under fontColor; the default 0 makes a
        // missing key fail.
        assertEquals(red.value.toLong(), prefs.getLong("fontColor", 0))
        // Done no longer being in the tree shows the colour dialog was dismissed.
        compose.onNodeWithText("Done").assertDoesNotExist()
    }
}
