/*
 * Checks the home screen's startup, menus and back handling under Robolectric with a real
 * MainActivity. startAtHome replaces the content with a NavHost whose destinations are empty, so
 * the route reached shows where navigation led. Most of the effects are stored in the app's shared
 * preferences: first open, openType, countOpen and showRatingToday. The tests write these before
 * acting and read them back afterwards. Dialogs are modelled as boolean states that the handlers
 * set.
 */
package com.pridatra.gpscamera.home

import app.component.ComponentWrapper
import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dialog.CameraSettingsDialog
import app.home.HomeAction
import app.home.SettingsItem
import app.home2.HomeStartupTask
import app.nav.HomeScreenHandler
import app.permission2.PermissionManager
import app.permission.PermissionType
import app.home2.exitOrRateAction
import dialog.ActionDialog
import state.SetStateAction
import app.stamp.StampViewModel
import app.ui.screens.ScreenActionLambda
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = compose.activity.application as App
    /**
     * Reads the same preferences file that the app uses, named by the app itself.
     */
    private val prefs get() = app.getSharedPreferences(app.preferencesName, 0)
    private lateinit var nav: NavHostController

    /**
     * The lateinit nav is only set once this composition runs, so every test must call this first.
     */
    private fun startAtHome(): StampViewModel {
        compose.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, Dest.Home) {
                composable<Dest.Home> {}
                composable<Dest.Template> {}
                composable<Dest.Custom> {}
                composable<Dest.Camera> {}
                composable<Dest.LanguageSetting> {}
                // The library destination takes an enum FileStyle argument, which needs its own
                // NavType to be encoded in the route.
                composable<Dest.Library>(mapOf(typeOf<FileStyle>() to NavType.EnumType(FileStyle::class.java))) {}
            }
        }
        compose.waitForIdle()
        return StampViewModel(app, (app.resolve() as ComponentWrapper).locationRepository)
    }

    private fun startup(viewModel: StampViewModel) =
        compose.runOnUiThread { HomeStartupTask(viewModel, compose.activity, nav).execute() }

    @Test
    fun firstOpenShowsTheMessageOnceThenOpenTypeOpensItsScreenOnce() {
        val viewModel = startAtHome()
        startup(viewModel)
        // A second startup shows no second welcome, because the first one cleared initHomeFirst.
        startup(viewModel)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.home_welcome), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("initHomeFirst", true))

        // Template needs location: without it the request is dropped, and either way openType is spent.
        prefs.edit().putInt("openType", 1).commit()
        // openType 1 asks for the template screen, but location is not granted, so navigation
        // stays on Home while openType is still reset to 0.
        startup(viewModel)
        assertEquals(0, prefs.getInt("openType", -1))
        assertTrue(nav.currentDestination!!.route!!.endsWith("Home"))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        prefs.edit().putInt("openType", 1).commit()
        // With fine location granted the same request opens the template screen and is spent
        // again.
        startup(viewModel)
        assertTrue(nav.currentDestination!!.route!!.endsWith("Template"))
        assertEquals(0, prefs.getInt("openType", -1))

        // Library opens on videos while no photo is saved.
        prefs.edit().putInt("openType", 4).commit()
        // openType 4 opens the library; with no photo saved the fileStyle argument is Video.
        startup(viewModel)
        val entry = nav.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.contains("Library"))
        @Suppress("DEPRECATION")
        assertEquals(FileStyle.Video, entry.arguments!!.get("fileStyle"))
    }

    @Test
    fun settingsMenuAndHomeActionsGoThroughTheHandler() {
        val viewModel = startAtHome()
        val rate = mutableStateOf(false)
        val about = mutableStateOf(false)
        val cameraSettings = CameraSettingsDialog()
        // The menu handler shows the camera settings dialog, sets the rate and about flags, and
        // opens the language screen.
        val menu = HomeScreenHandler(cameraSettings, nav, compose.activity, rate, about)
        compose.runOnUiThread {
            menu(SettingsItem.CameraSetting)
            menu(SettingsItem.Rate)
            menu(SettingsItem.About)
            menu(SettingsItem.Language)
        }
        assertTrue(cameraSettings.isShowing.value)
        assertTrue(rate.value)
        assertTrue(about.value)
        assertTrue(nav.currentDestination!!.route!!.endsWith("LanguageSetting"))

        // Template without location asks for it; the video action only tells it is not there yet.
        val requester = PermissionManager()
        // A second handler for the home actions; it queues missing permissions in the given
        // PermissionManager.
        val actions = HomeScreenHandler(compose.activity, null, requester, viewModel, nav, 5)
        compose.runOnUiThread {
            actions(HomeAction.TEMPLATE)
            actions(HomeAction.EDIT_VIDEO)
        }
        assertEquals(listOf(PermissionType.Location), requester.missingPermissions.toList())
        assertEquals(app.getString(R.string.home_video_soon), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backShowsTheRatingPromptOnEvenOpensOnceADayElseTheExitDialog() {
        val viewModel = startAtHome()
        val rating = mutableStateOf<Any?>(false)
        val exit = mutableStateOf<Any?>(false)
        // The back action chooses between the rating prompt and the exit dialog by setting one of
        // the two states.
        val back = ScreenActionLambda(viewModel, rating, exit)
        // An even open count with the daily flag set shows the rating prompt and clears the flag
        // for the day.
        prefs.edit().putInt("countOpen", 2).putBoolean("showRatingToday", true).commit()
        back()
        assertEquals(true, rating.value)
        assertEquals(false, exit.value)
        assertFalse(prefs.getBoolean("showRatingToday", true))

        rating.value = false
        // With the flag spent, back now opens the exit dialog instead.
        back()
        assertEquals(false, rating.value)
        assertEquals(true, exit.value)

        exit.value = false
        // An odd open count skips the rating prompt even with the daily flag set.
        prefs.edit().putInt("countOpen", 3).putBoolean("showRatingToday", true).commit()
        back()
        assertEquals(false, rating.value)
        assertEquals(true, exit.value)
    }

    @Test
    fun exitOrRateClosesTheAppOrOpensTheStorePage() {
        val visible = mutableStateOf(true)
        // Kind 0 hides the dialog and opens a VIEW intent to the store page, leaving the activity
        // running.
        exitOrRateAction(compose.activity, visible, 0)()
        assertFalse(visible.value)
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW", started.action)
        assertTrue(started.dataString!!.startsWith("https://play.google.com/store/apps/dev"))
        assertFalse(compose.activity.isFinishing)

        // The exit dialog as Home builds it: Cancel hides it, Exit closes the app.
        visible.value = true
        compose.activity.setContent {
            // Kind 1 is the exit action; the two SetStateAction values are the dialog's other
            // actions over the same visibility state.
            ActionDialog(visible.value, exitOrRateAction(compose.activity, visible, 1), SetStateAction(visible, 13), SetStateAction(visible, 14))
        }
        compose.onNodeWithText(app.getString(R.string.home_exit_title)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        assertFalse(visible.value)
        assertFalse(compose.activity.isFinishing)
        visible.value = true
        // Exit hides the dialog and finishes the activity, while Cancel only hid it.
        compose.onNodeWithText(app.getString(R.string.home_exit)).performClick()
        assertFalse(visible.value)
        assertTrue(compose.activity.isFinishing)
    }
}
