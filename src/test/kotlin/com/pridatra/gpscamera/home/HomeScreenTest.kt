/*
 * Tests the Home destination of the app's navigation graph inside MainActivity under Robolectric:
 * what its two tabs show, and which navigation or dialog each button leads to. The home helper
 * swaps the activity's content for a NavHost that starts at Dest.Home and returns its controller,
 * so each test checks routes on that controller after its clicks. The first test walks through
 * Settings, the premium offer and the location-gated Template button. The second grants location
 * first, then checks that the time and location dialogs write to AppInstance.INSTANT.prefs and
 * close on Save.
 */
package com.pridatra.gpscamera.home

import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import app.prefs.AppInstance
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.stamp.StampViewModel
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.ItemStateHolder

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Opens Home through the app's graph; its nav controller. */
    private fun home(): NavHostController {
        // This is assigned only once the content composes; the waitForIdle below runs that
        // composition, so the controller exists before it is returned.
        lateinit var nav: NavHostController
        compose.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, Dest.Home) { navHostGraph(this, nav, ItemStateHolder()) }
        }
        compose.waitForIdle()
        return nav
    }

    @Test
    fun homeShowsBothTabsAndTemplateAsksForLocationThenOpens() {
        val nav = home()
        compose.onNodeWithText("Stamp settings").assertExists()
        // The four stamp buttons are found by test tag, so this passes whatever labels they
        // render.
        for (button in listOf("CUSTOM", "TEMPLATE", "TIME", "LOCATION")) compose.onNodeWithTag(button).assertExists()

        compose.onNodeWithText("Settings").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Camera settings").assertExists()
        compose.onNodeWithText("More apps").assertExists()

        // Unpaid, the premium offer opens nothing while billing has no products.
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        assertTrue(StampViewModel.proUnavailable.value)
        // A type-safe destination's route ends with the destination's class name, so
        // endsWith("Home") shows the click left the controller on Home.
        assertTrue(nav.currentDestination!!.route!!.endsWith("Home"))

        compose.onNodeWithText("Home").performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("TEMPLATE").performScrollTo().performClick()
        compose.waitForIdle()
        // Without a location grant, the Template tap requests fine and coarse location instead of
        // navigating; the activity shadow records that request.
        val asked = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(
            setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked.requestedPermissions.toSet(),
        )
        // The request alone does not move the controller; navigation waits for the grant.
        assertTrue(nav.currentDestination!!.route!!.endsWith("Home"))

        // With location granted, Template opens (after the interstitial, which has no fill here).
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        compose.onNodeWithTag("TEMPLATE").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(nav.currentDestination!!.route!!.endsWith("Template"))
    }

    @Test
    fun timeAndLocationOpenTheirDialogsOnHomeAndEachSaveClosesIt() {
        // This is granted before home() composes, so the screen already sees location as held.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        home()
        compose.onNodeWithTag("TIME").performScrollTo().performClick()
        // Picking this pattern and saving stores "Format3" under dateFormat, as the assertion
        // below checks.
        compose.onNodeWithText("yyyy-MM-dd HH:mm").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals("Format3", AppInstance.INSTANT.prefs.getString("dateFormat", null))
        // Save no longer being in the tree shows the dialog was dismissed.
        compose.onNodeWithText("Save").assertDoesNotExist()

        compose.onNodeWithTag("LOCATION").performScrollTo().performClick()
        compose.onNodeWithText("Custom address").performClick()
        // The dialog's text field is found by its set-text action, and the replaced text is stored
        // as is under addressCustom.
        compose.onNode(hasSetTextAction()).performTextReplacement("1 Rue Test")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals("1 Rue Test", AppInstance.INSTANT.prefs.getString("addressCustom", null))
        compose.onNodeWithText("Save").assertDoesNotExist()
    }
}
