/*
 * Drives the two-page permission onboarding under Robolectric on a fixed phone-sized screen,
 * answering each request or settings trip through the activity shadow. start() seeds the
 * first-launch prefs, then composes the app graph at Dest.Permission. tap() advances the shadow
 * clock before each click and chooses a page's node by index. The tests cover Allow with grants,
 * Close on both pages, the request made on entry, and the settings path taken when a rationale is
 * due. assertHomeAndPrefs and assertStillHere check both what is on screen and the prefs the
 * screen rewrites when it leaves.
 */
package com.pridatra.gpscamera.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.answerPermissionRequest
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import state.ItemStateHolder
import java.time.Duration

/** The permission screen at Dest.Permission, in the app's graph; Home is a placeholder here (its screen is not in the graph yet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PermissionScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The same preferences file the screen reads and writes, opened directly so the test can seed
     * it and see what changes.
     */
    private val prefs get() = app.getSharedPreferences("com.pridatra.gpscamera_preferences", Context.MODE_PRIVATE)
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private lateinit var navController: NavHostController

    private fun start() {
        // Sets the state before onboarding: isFirstPermission true and countOpen 5. Leaving must
        // clear the flag and set countOpen to 1. commit() writes at once, so the screen reads
        // these values on its first composition.
        prefs.edit().putBoolean("isFirstPermission", true).putInt("countOpen", 5).commit()
        compose.activity.setContent {
            navController = rememberNavController()
            val navState = remember { ItemStateHolder() }
            NavHost(navController, Dest.Permission) {
                navHostGraph(this as NavGraphBuilder, navController, navState)
                composable<Dest.Home> { Text("Home placeholder") }
            }
        }
        compose.waitForIdle()
    }

    private fun tap(tag: String, page: Int) {
        // Past the buttons' debounce interval since the last tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A tag appears once per composed page, so index 0 picks the location page's node and
        // index 1 the camera page's.
        compose.onAllNodesWithTag(tag)[page].performClick()
        compose.waitForIdle()
    }

    private fun assertHomeAndPrefs() {
        compose.onNodeWithText("Home placeholder").assertExists()
        assertFalse(prefs.getBoolean("isFirstPermission", true))
        // countOpen must go from the 5 seeded in start() down to 1.
        assertEquals(1, prefs.getInt("countOpen", 0))
        // Permission must be off the back stack, not just covered, so Back from Home cannot return
        // to it.
        assertFalse(navController.currentBackStack.value.any { it.destination.route?.endsWith("Dest.Permission") == true })
    }

    private fun assertStillHere() {
        compose.onNodeWithText("Home placeholder").assertDoesNotExist()
        assertTrue(prefs.getBoolean("isFirstPermission", false))
    }

    private fun answerLastRequest(granted: Boolean) {
        // Delivers a grant or denial for the request the activity made last, through the shared
        // answerPermissionRequest helper.
        answerPermissionRequest(compose.activity, shadowOf(compose.activity).lastRequestedPermission, granted)
        compose.waitForIdle()
    }

    @Test
    fun allowOnBothPagesWithTheGrantsGoesHome() {
        // Granted before start(), so the location page sees both location permissions already
        // held.
        shadowOf(app).grantPermissions(*location)
        start()
        // Location is granted: Allow moves on to the camera page, which asks for the camera.
        tap("nextOB", 0)
        // single() also checks that the camera page asks for exactly one permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap("nextOB", 1)
        assertHomeAndPrefs()
    }

    @Test
    fun closeOnBothPagesGoesHome() {
        start()
        // The first close keeps the screen and the flag; only the btnSkipPermissionN close that
        // follows, also at index 0, leaves for Home.
        tap("btnSkipPermissionL", 0)
        assertStillHere()
        tap("btnSkipPermissionN", 0)
        assertHomeAndPrefs()
    }

    @Test
    fun locationRequestShownOnEntryThenDeniedOrGranted() {
        start()
        // The location page asks by itself once it shows.
        assertEquals(location.toSet(), shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toSet())
        answerLastRequest(granted = false)
        assertStillHere()
        // A denial leaves the location page: Close is still the location one.
        compose.onAllNodesWithTag("btnSkipPermissionL")[0].assertExists()
        // With no rationale set, Allow after a denial requests location again, and this time the
        // request is granted.
        tap("nextOB", 0)
        answerLastRequest(granted = true)
        // The grant moves on to the camera page, which asks for the camera; its grant goes Home.
        assertEquals(Manifest.permission.CAMERA, shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.single())
        answerLastRequest(granted = true)
        assertHomeAndPrefs()
    }

    @Test
    fun dueRationaleOpensAppSettingsAndTheReturnChecksTheGrant() {
        // Both were denied before: no page asks by itself, Allow opens the settings.
        (location + Manifest.permission.CAMERA).forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        start()
        tap("nextOB", 0)
        val settings = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The data is this app's package: uri, so settings opens this app's details page.
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        // Back without the grant: still the location page.
        shadowOf(compose.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        assertStillHere()
        tap("nextOB", 0)
        val again = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, again.intent.action)
        // Back with location granted there: on to the camera page; its settings return with the grant goes Home.
        shadowOf(app).grantPermissions(*location)
        shadowOf(compose.activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        // After the return with location granted, the camera page is current, so its Allow is
        // taken at index 1.
        tap("nextOB", 1)
        val cameraSettings = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, cameraSettings.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(compose.activity).receiveResult(cameraSettings.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        assertHomeAndPrefs()
    }
}
