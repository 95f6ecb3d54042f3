/*
 * Drives first-run flows and start-up rules. FirstRunTest walks a new user through language and
 * onboarding in the real MainActivity. SplashRoutingTest composes a graph of empty screens once
 * and re-enters SplashHigh for each case to see where routing lands. LanguageSettingTest checks
 * that confirm needs a pick, and StartupRulesTest calls start-up tasks directly. All read the
 * app's default preferences through prefs, and its analytics events through the FA log tag.
 */
package com.pridatra.gpscamera

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.consent.ConsentManager
import app.nav.UiCallback
import app.startup.PermissionRouteJob
import app.startup.StartupTask
import app.startup.OpenTypeTracker
import app.startup.currentState
import app.startup.navigateFromSplashHigh
import app.ads2.AdManager
import app.adconfig.LoadState
import app.ui.language.LanguageSettingScreen
import com.pridatra.gpscamera.domain.model.Language
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * The app's default preferences file, looked up again on every read.
 */
private val prefs
    get() = ApplicationProvider.getApplicationContext<App>()
        .getSharedPreferences("com.pridatra.gpscamera_preferences", Context.MODE_PRIVATE)

/**
 * Analytics events are read back from the log under the FA tag, one message per event.
 */
private fun loggedEvents() = ShadowLog.getLogsForTag("FA").map { it.msg }

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewUserGoesFromSplashThroughLanguageAndOnboarding() {
        compose.onNodeWithText("Language").assertExists()
        compose.onNodeWithText("English").performClick()
        compose.waitForIdle()
        // Tapping a language only selects it; nothing is stored until Next.
        assertFalse(prefs.contains("key_current_language"))
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        // Next stores the code and logs the screen's next event.
        assertEquals("en", prefs.getString("key_current_language", null))
        assertTrue("event LanguageAlterScreen_next null" in loggedEvents())
        compose.onNodeWithText("Stamp every photo").assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Your stamp, your style").assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        // Start on the last page ends the onboarding.
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        // The finish stores the flag as written (false) and asks for the permission screen.
        assertTrue(prefs.getBoolean("is_onboard_shown", false))
        assertTrue("event OnBoardScreen_finish null" in loggedEvents())
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Set by the first atSplashHigh call and reused by later ones, since the content is composed
     * only once.
     */
    private lateinit var navController: NavHostController

    /** A graph of SplashHigh and the screens it routes to, all empty; each call starts again at SplashHigh. */
    private fun atSplashHigh(): NavHostController {
        // The first call composes the graph; later calls navigate back to SplashHigh and clear the
        // rest.
        if (!::navController.isInitialized) {
            compose.activity.setContent {
                navController = rememberNavController()
                NavHost(navController, Dest.SplashHigh) {
                    // Every screen is empty, so only the routing is under test.
                    composable<Dest.SplashHigh> {}
                    composable<Dest.Language> {}
                    composable<Dest.Permission> {}
                    composable<Dest.Home> {}
                }
            }
            compose.waitForIdle()
        } else {
            // Popping up to the graph's id inclusive empties the back stack, so SplashHigh ends up
            // alone.
            compose.runOnUiThread { navController.navigate(Dest.SplashHigh) { popUpTo(navController.graph.id) { inclusive = true } } }
        }
        return navController
    }

    /**
     * The route of a typed destination is its qualified name: a.b.Dest.Language gives Language,
     * and no destination gives an empty string.
     */
    private val NavHostController.route get() = currentDestination?.route.orEmpty().substringAfterLast('.')

    @Test
    fun splashHighRoutesToLanguageThenPermissionThenHome() {
        // The edits are made up front but committed one per round, and each adds to what the one
        // before stored: nothing stored goes to Language, a language goes to Permission, and
        // isFirstPermission false as well goes to Home.
        val steps = listOf(
            "Language" to prefs.edit(),
            "Permission" to prefs.edit().putString("key_current_language", "en"),
            "Home" to prefs.edit().putBoolean("isFirstPermission", false),
        )
        for ((target, edit) in steps) {
            edit.commit()
            val navController = atSplashHigh()
            compose.runOnUiThread { navigateFromSplashHigh(navController, compose.activity, compose.activity) }
            assertEquals(target, navController.route)
            // The splash is popped: nothing lies under the target.
            assertEquals(null, navController.previousBackStackEntry)
        }
    }

    @Test
    fun withoutConsentTheSplashRoutesAtOnceAndWithConsentItLoadsItsAds() {
        val navController = atSplashHigh()
        // With ads not allowed, the job routes at once, and with no language stored that is
        // Language.
        compose.runOnUiThread { PermissionRouteJob(true, navController, compose.activity, compose.activity).run() }
        assertEquals("Language", navController.route)

        // Allowing ads through the consent state makes the same job wait on the splash.
        ConsentManager.getInstance().canRequestAdsState.value = true
        // Puts the controller back at SplashHigh with nothing beneath, reusing the composed graph.
        atSplashHigh()
        compose.runOnUiThread { PermissionRouteJob(true, navController, compose.activity, compose.activity).run() }
        assertEquals("SplashHigh", navController.route)
        // With no network here, the splash ad's load fails at once; the exit ad's load starts on
        // the first open.
        assertEquals(LoadState.FAIL, AdManager.splashFlow.currentState())
        // Only a change from NONE is asserted, since the exit ad's load may still be running or
        // may have ended.
        assertNotEquals(LoadState.NONE, AdManager.exitFlow.currentState())
    }
}

@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun confirmNeedsAPickThenSavesItAndGoesBack() {
        // An empty code counts as no language picked, so confirm first refuses.
        prefs.edit().putString("key_current_language", "").commit()
        lateinit var navController: NavHostController
        compose.activity.setContent {
            navController = rememberNavController()
            // Home lies under LanguageSetting, so going back after confirm lands on Home.
            NavHost(navController, Dest.Home) {
                composable<Dest.Home> {}
                composable<Dest.LanguageSetting> { LanguageSettingScreen(navController) }
            }
        }
        compose.waitForIdle()
        compose.runOnUiThread { navController.navigate(Dest.LanguageSetting) }
        compose.onNodeWithContentDescription("confirm").performClick()
        assertEquals(compose.activity.getString(R.string.language_select_tips), ShadowToast.getTextOfLatestToast())
        // The refusal keeps the settings screen open.
        assertTrue(navController.currentDestination!!.route!!.endsWith("LanguageSetting"))

        compose.onNodeWithText("Français").performClick()
        compose.onNodeWithContentDescription("confirm").performClick()
        compose.waitForIdle()
        assertEquals("fr", prefs.getString("key_current_language", null))
        // Confirm also switches the default locale to the picked language.
        assertEquals("fr", Locale.getDefault().language)
        assertTrue(navController.currentDestination!!.route!!.endsWith("Home"))
    }
}

@RunWith(RobolectricTestRunner::class)
class StartupRulesTest {
    @Test
    fun theDeviceLanguageOrEnglishComesFirst() {
        // A code the app has no language for leaves English first.
        Locale.setDefault(Locale("xx"))
        // Each invoke reorders Language.languages from the default locale of that moment.
        StartupTask(0).invoke()
        assertEquals("en", Language.languages[0].code)
        Locale.setDefault(Locale.FRENCH)
        StartupTask(0).invoke()
        assertEquals("fr", Language.languages[0].code)
        // Seventeen distinct codes remain after both reorders.
        assertEquals(17, Language.languages.map { it.code }.toSet().size)
    }

    @Test
    fun aShortcutOpenStoresItsTypeAndAPlainOpenKeepsIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("KEY_OPEN_TYPE", 3)
        OpenTypeTracker(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).run()
        // The extra's 3 is stored as openType, and an open_from_shortcut event is logged.
        assertEquals(3, prefs.getInt("openType", 0))
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("event open_from_shortcut") })
        // An open with no extra leaves the stored type alone.
        OpenTypeTracker(Robolectric.buildActivity(MainActivity::class.java).setup().get()).run()
        assertEquals(3, prefs.getInt("openType", 0))
    }

    @Test
    fun theOnboardingHasAPageMorePerLoadedAdPage() {
        fun pages(native: Boolean, reward: Boolean) = UiCallback(15, mutableStateOf(native), mutableStateOf(reward)).invoke()
        // Three pages, plus one for each of the two loaded flags: none gives 3, one gives 4, both
        // give 5.
        assertEquals(3, pages(native = false, reward = false))
        assertEquals(4, pages(native = true, reward = false))
        assertEquals(4, pages(native = false, reward = true))
        assertEquals(5, pages(native = true, reward = true))
    }
}
