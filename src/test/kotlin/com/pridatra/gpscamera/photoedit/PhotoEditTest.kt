/*
 * Tests the photo edit flow: loading a picked picture into PhotoEditViewModel, saving the stamped
 * bitmap under filesDir/images, and opening Edit from a picture handed to the activity at launch.
 * graph() builds the app graph through appGraph with an empty Splash destination added. openEdit
 * goes from Home to Edit, then gets the view model for that back stack entry through the app's
 * factory. Tests drive the screen with clicks and read the view model's bitmap and status state.
 * They compare destinations as bare class names through the route extension.
 */
package com.pridatra.gpscamera.photoedit

import com.pridatra.gpscamera.appGraph
import app.component.ComponentWrapper
import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.photoedit.PhotoEditViewModel
import app.startup.navigateFromSplash
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.idleUntil
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import savestate.SaveStates
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoEditTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private lateinit var nav: NavHostController

    /**
     * Keeps only the class name. For example, "…Dest.Result/{savedFile}" becomes
     * "Result/{savedFile}" after the last dot and "Result" before the slash. With no destination
     * the result is "".
     */
    private val NavHostController.route get() = currentDestination?.route.orEmpty().substringAfterLast('.').substringBefore('/')

    /** The app's graph over a plain Home, at start. */
    private fun graph(start: Any) {
        // Splash gets an empty composable, so starting there shows nothing and navigateFromSplash
        // alone chooses the next route.
        nav = compose.appGraph(start) { composable<Dest.Splash> {} }
    }

    /** The edit screen of the picture at uri, over Home, and its view model. */
    private fun openEdit(uri: Uri): PhotoEditViewModel {
        graph(Dest.Home)
        compose.runOnIdle { nav.navigate(Dest.Edit(EditFile(uri, FileStyle.Photo))) }
        compose.waitForIdle()
        // A ViewModelProvider on the current entry returns the view model already stored there, so
        // this is the instance the Edit screen uses.
        val factory = (App.instance.resolve() as ComponentWrapper).viewModelFactory
        return ViewModelProvider(nav.currentBackStackEntry!!, factory)[PhotoEditViewModel::class.java]
    }

    private fun photo(): Uri {
        val file = File(app.cacheDir, "picked.jpg")
        // 400×300, so the load check can tell the decoded bitmap kept the picture's size.
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun thePhotoLoadsAndItsSaveWritesImagesAndOpensResult() {
        val viewModel = openEdit(photo())
        // The bitmap is not ready right after navigation, so the test waits for it before checking
        // its size.
        idleUntil { viewModel.bitmap != null }
        assertEquals(400 to 300, viewModel.bitmap!!.width to viewModel.bitmap!!.height)
        compose.onNodeWithText("Share").assertExists()
        compose.onNodeWithText("Download").assertExists()

        // The stamped copy, as the loop's step leaves it (host graphics can't snapshot the stamp's
        // hardware layer, so the step itself fails here and only logs).
        viewModel.bitmapState.value = viewModel.bitmap!!.copy(Bitmap.Config.ARGB_8888, false)
        // With no images/ folder the write fails: the save says so and the screen stays.
        File(app.filesDir, "images").deleteRecursively()
        compose.onNodeWithText("Save").performClick()
        // Cleared is where a save ends, failed or not; the successful save below ends there too.
        compose.waitUntil(5_000) { viewModel.statusState.value == SaveStates.Cleared }
        assertEquals(app.getString(com.pridatra.gpscamera.R.string.pp_save_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(nav.route.startsWith("Edit"))

        File(app.filesDir, "images").mkdirs()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5_000) { nav.route == "Result" }
        val saved = nav.currentBackStackEntry!!.toRoute<Dest.Result>().savedFile
        // The saved name must be thirteen digits followed by .jpg; the name is shown as the
        // message if it does not match.
        assertTrue(saved.name, Regex("""\d{13}\.jpg""").matches(saved.name))
        // The file must exist under images/ with some content, not just be named in the route.
        assertTrue(File(app.filesDir, "images/${saved.name}").length() > 0)
        assertEquals(app.getString(com.pridatra.gpscamera.R.string.svg_save_success), ShadowToast.getTextOfLatestToast())
        assertEquals(SaveStates.Cleared, viewModel.statusState.value)
        // Edit is popped: back from Result goes Home.
        assertEquals("Home", nav.previousBackStackEntry!!.destination.route.orEmpty().substringAfterLast('.'))
    }

    @Test
    fun anUnreadablePictureLeavesNothingToSaveAndBackLeavesEdit() {
        // This file is never created, so the load finds nothing to decode.
        val viewModel = openEdit(Uri.fromFile(File(app.cacheDir, "missing.jpg")))
        // Moves the compose clock forward and waits in real time, so the load attempt is over
        // before the checks that it left nothing.
        compose.mainClock.advanceTimeBy(2_500)
        Thread.sleep(200)
        compose.waitForIdle()
        assertNull(viewModel.bitmap)
        assertNull(viewModel.bitmapState.value)

        // Nothing composed: the save fails, says so and is cleared; the screen stays.
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5_000) { viewModel.statusState.value == SaveStates.Cleared }
        assertEquals(app.getString(com.pridatra.gpscamera.R.string.pp_save_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(nav.route.startsWith("Edit"))

        compose.onNodeWithContentDescription("Back").performClick()
        // Back from Edit must reach Home, the entry below it.
        compose.waitUntil(5_000) { nav.route == "Home" }
    }

    @Test
    fun aPictureHandedInOpensEditOverHomeOnce() {
        // Seeds a set language and isFirstPermission false before the splash step reads the
        // preferences.
        app.getSharedPreferences("com.pridatra.gpscamera_preferences", Context.MODE_PRIVATE).edit()
            .putString("key_current_language", "en").putBoolean("isFirstPermission", false).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val uri = photo()
        // The picture arrives as the data of the activity's launching intent, where
        // navigateFromSplash looks for it.
        compose.activity.intent.data = uri
        graph(Dest.Splash)
        compose.runOnUiThread { navigateFromSplash(nav, compose.activity, compose.activity) }
        compose.waitForIdle()
        assertEquals(uri, nav.currentBackStackEntry!!.toRoute<Dest.Edit>().editFile.uri)
        assertEquals("Home", nav.previousBackStackEntry!!.destination.route.orEmpty().substringAfterLast('.'))
        // The intent's data is cleared once Edit opens, so a later splash pass finds no picture
        // and Edit opens only once.
        assertNull(compose.activity.intent.data)
    }
}
