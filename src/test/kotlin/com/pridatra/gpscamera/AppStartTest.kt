/*
 * Holds Robolectric helpers shared by the app's tests, plus the start-up checks.
 * answerPermissionRequest hands a permission answer to an activity, idleUntil polls the main
 * looper while background threads run, and appGraph mounts the app's navigation graph and returns
 * its controller. The tests check what App's start leaves behind, MainActivity's per-day
 * bookkeeping in the default preferences, and the first screen of a fresh start.
 */
package com.pridatra.gpscamera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import state.ItemStateHolder
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.pridatra.gpscamera.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.LocalDate

/**
 * The system's answer to a permission request: each permission asked granted or denied, handed to
 * the activity as the system hands it, so that the next request can come.
 */
fun answerPermissionRequest(activity: Activity, request: ShadowActivity.PermissionsRequest, granted: Boolean) {
    // Granting first means the activity already sees the new state when it handles the result.
    if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    // One result per permission, all the same: the whole dialog is answered at once.
    val results = IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
    // dispatchRequestPermissionsResult isn't public, so it is called by reflection with the
    // request code and the names and results under the platform's extra keys.
    ReflectionHelpers.callInstanceMethod<Any>(
        activity, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer),
    )
}

/** Runs the main looper until the condition holds, letting background executors finish meanwhile. */
fun idleUntil(condition: () -> Boolean) {
    // At most 200 rounds of idle, check and a 10 ms sleep, about two seconds, before failing.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The sleep gives background executors time that idling the looper alone would not.
        Thread.sleep(10)
    }
    throw AssertionError("condition never held")
}

/** The app's graph over a plain Home ("home screen"), from start, with more routes added; its nav controller once idle. */
fun AndroidComposeTestRule<*, MainActivity>.appGraph(start: Any = Dest.Home, more: NavGraphBuilder.() -> Unit = {}): NavHostController {
    // Assigned inside the composition; waitForIdle makes sure that has run before the return.
    lateinit var nav: NavHostController
    activity.setContent {
        nav = rememberNavController()
        NavHost(nav, start) {
            navHostGraph(this, nav, ItemStateHolder())
            // Added after the app's graph, this Home takes the place of any destination with the
            // same route, and more() comes last so its routes win too.
            composable<Dest.Home> { Text("home screen") }
            more()
        }
    }
    waitForIdle()
    return nav
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startMakesTheMediaFoldersAndFetchesRemoteConfig() {
        assertTrue(File(app.filesDir, "images").isDirectory)
        assertTrue(File(app.filesDir, "videos").isDirectory)
        val manager = app.remoteConfig
        // assertSame holds because the context returns one SharedPreferences object per file name,
        // and the manager keeps that very object.
        assertSame(app.getSharedPreferences("RemoteConfigManager", Context.MODE_PRIVATE), manager.prefs)
        // The fetch fails here (no server), and the fetched flag is raised all the same.
        idleUntil { manager.fetched.value }
    }

    @Test
    fun updateCheckFailsWithNoPlayStoreService() {
        // The list of PlayCore messages becomes the failure text when the exact message is
        // missing.
        val logs = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        assertTrue(logs.toString(), "AppUpdateService : onError(-9)" in logs)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val prefs get() = ApplicationProvider.getApplicationContext<App>()
        .getSharedPreferences("com.pridatra.gpscamera_preferences", Context.MODE_PRIVATE)

    @Test
    fun firstStartRecordsTheDayAndCountsOpens() {
        // setup() takes the activity through create, start and resume, so its start bookkeeping
        // has run.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val today = LocalDate.now().toEpochDay()
        // Days are epoch-day counts, and each default (0 or false) makes a missing key fail the
        // check.
        assertEquals(today, prefs.getLong("installDate", 0))
        assertEquals(today, prefs.getLong("LAST_DAY", 0))
        assertTrue(prefs.getBoolean("showRatingToday", false))
        assertTrue(prefs.getBoolean("isFirstRequestNotify", false))
        assertEquals(1, prefs.getInt("countOpen", 0))
    }

    @Test
    fun aNewDayRearmsTheDailyFlagsButKeepsTheInstallDay() {
        // installDate 5 lies far in the past and LAST_DAY is yesterday, so this start counts as a
        // new day.
        prefs.edit().putLong("installDate", 5).putLong("LAST_DAY", LocalDate.now().toEpochDay() - 1)
            .putBoolean("showRatingToday", false).putBoolean("isFirstRequestNotify", false).putInt("countOpen", 4).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(5, prefs.getLong("installDate", 0))
        assertTrue(prefs.getBoolean("showRatingToday", false))
        // The open count goes on from 4 to 5 across the day change.
        assertEquals(5, prefs.getInt("countOpen", 0))
    }

    @Test
    fun sameDayLeavesTheDailyFlags() {
        prefs.edit().putLong("LAST_DAY", LocalDate.now().toEpochDay()).putBoolean("showRatingToday", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The default of true makes only a stored false pass.
        assertFalse(prefs.getBoolean("showRatingToday", true))
    }
}

@RunWith(RobolectricTestRunner::class)
class NavHostTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFreshStartPassesTheSplashOnToLanguage() {
        compose.onNodeWithText("Language").assertExists()
    }
}
