/*
 * Tests the saved-files Library, the Result screen, and the save and share helpers behind them,
 * all under Robolectric against the App context. savePhoto writes small JPEGs under
 * filesDir/images so both the Library and the save code find real files. LibraryResultTest goes
 * Library → Result → document picker → Home. It feeds the picker's answer back through the
 * activity shadow and captures the written bytes through a content-resolver stream registered for
 * the picked uri. FileSaveRulesTest calls FilesViewModel's save gating, UiCallback's share chooser
 * and ScreenActionLambda's choice of launcher directly, without navigation.
 */
package com.pridatra.gpscamera.library

import com.pridatra.gpscamera.appGraph
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.filesync.FilesViewModel
import app.nav.UiCallback
import app.result.SaveStatus
import app.ui.screens.ScreenActionLambda
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.idleUntil
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** A photo named name in the app's images/ folder, as the camera saves it. */
private fun savePhoto(app: App, name: String): File {
    val file = File(app.filesDir, "images/$name")
    // mkdirs creates images/ the first time; when the folder already exists it returns false, and
    // that result is ignored.
    file.parentFile!!.mkdirs()
    // A blank 40×30 ARGB bitmap compressed as JPEG at quality 90; only a valid file with fixed
    // bytes is needed, to compare against the copy later.
    file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

@RunWith(RobolectricTestRunner::class)
class LibraryResultTest {
    /**
     * A getter, so each access reads the application of the running test rather than one captured
     * at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * order = 0 makes this the outer rule, so before() writes both photos before the compose rule
     * (order = 1) launches MainActivity.
     */
    @get:Rule(order = 0)
    val photos = object : ExternalResource() {
        override fun before() {
            savePhoto(app, "1000.jpg")
            savePhoto(app, "2000.jpg")
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun libraryListsNewestFirstAndItsResultSavesACopyAndGoesHome() {
        val nav = compose.appGraph()
        compose.runOnIdle { nav.navigate(Dest.Library(FileStyle.Photo)) }
        compose.waitForIdle()

        // Bounds in the root are compared so the check holds for a row or a grid: the 2000.jpg
        // entry must sit left of or above the 1000.jpg entry.
        val newer = compose.onNodeWithTag("image_2000.jpg").fetchSemanticsNode().boundsInRoot
        val older = compose.onNodeWithTag("image_1000.jpg").fetchSemanticsNode().boundsInRoot
        assertTrue("$newer before $older", newer.left < older.left || newer.top < older.top)

        compose.onNodeWithTag("image_2000.jpg").performClick()
        compose.waitForIdle()
        // toRoute decodes the type-safe Dest.Result arguments of the top back stack entry, giving
        // the SavedFile the Library tap passed on.
        assertEquals("2000.jpg", nav.currentBackStackEntry!!.toRoute<Dest.Result>().savedFile.name)
        compose.onNodeWithText("2000.jpg").assertExists()

        // Save: the document picker is asked for a PNG of the file's name; the uri it returns gets the bytes.
        val uri = Uri.parse("content://picked/2000.png")
        val copy = ByteArrayOutputStream()
        // Any output stream the app opens on this uri writes into copy, so the saved bytes can be
        // compared with the file on disk.
        shadowOf(app.contentResolver).registerOutputStream(uri, copy)
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        // Save launches the create-document intent for a result; the shadow returns that intent
        // without any picker running.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals("image/png", picker.intent.type)
        assertEquals("2000.jpg", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        // Sending RESULT_OK with the uri as data makes the activity deliver it to the save
        // callback, as if the user had picked that location.
        compose.runOnIdle { shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri)) }
        // Waits until the copy has written bytes, then compares them with the source JPEG in full.
        idleUntil { copy.size() > 0 }
        assertArrayEquals(File(app.filesDir, "images/2000.jpg").readBytes(), copy.toByteArray())
        // The toast comes after the write, so this waits up to five seconds for its text.
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "Saved successfully" }

        compose.onNodeWithContentDescription("Home").performClick()
        compose.waitForIdle()
        // The Home action must end on the graph's start destination, compared by id.
        assertEquals(nav.graph.findStartDestination().id, nav.currentDestination!!.id)
        compose.onNodeWithText("home screen").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class FileSaveRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private val uri = Uri.parse("content://picked/copy.png")
    /**
     * JUnit creates a new test instance for each test method, so copy starts empty in each test.
     */
    private val copy = ByteArrayOutputStream()

    @Test
    fun aSaveWhileOneRunsIsDroppedAndAFailedCopyEndsTheSave() {
        shadowOf(app.contentResolver).registerOutputStream(uri, copy)
        val photo = savePhoto(app, "1000.jpg")
        val viewModel = FilesViewModel(app)

        // With the state already Processing, saveFile must do nothing. The sleep and idle give any
        // launched copy time to run, so an empty copy and an unchanged state show the call was
        // dropped.
        viewModel.setProcessingState(SaveStatus.Processing)
        viewModel.saveFile(photo, uri)
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(0, copy.size())
        assertEquals(SaveStatus.Processing, viewModel.uiState.value)

        // A copy that fails ends the save (back to None), so the next one runs.
        viewModel.setProcessingState(SaveStatus.None)
        // This source file does not exist, so the copy fails. The state must still return to None,
        // or the saveFile that follows would be dropped like the first one.
        viewModel.saveFile(File(app.filesDir, "images/missing.jpg"), uri)
        idleUntil { viewModel.uiState.value == SaveStatus.None }
        assertEquals(0, copy.size())
        viewModel.saveFile(photo, uri)
        idleUntil { copy.size() > 0 }
        assertArrayEquals(photo.readBytes(), copy.toByteArray())
    }

    @Test
    fun shareOffersAnExistingPhotoOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The file does not exist under images/, so nothing is started and the shadow has no next
        // activity.
        UiCallback(12, activity, SavedFile("missing.jpg", FileStyle.Photo)).invoke()
        assertNull(shadowOf(activity).nextStartedActivity)

        savePhoto(app, "1000.jpg")
        UiCallback(12, activity, SavedFile("1000.jpg", FileStyle.Photo)).invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser titled with share_file_title; the inner intent
        // travels in EXTRA_INTENT.
        assertEquals(app.getString(com.pridatra.gpscamera.R.string.share_file_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The untyped getParcelableExtra is deprecated from API 33, so the warning is suppressed
        // for these reads.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        @Suppress("DEPRECATION")
        assertEquals("content://com.pridatra.gpscamera.provider/images/1000.jpg", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    /** A launcher that records what it was asked to create. */
    private class Recorder : ActivityResultLauncher<String>() {
        /**
         * Collects launch inputs in call order, so the test can see which recorder each call
         * reached and with what name.
         */
        val launched = mutableListOf<String>()
        override fun launch(input: String, options: ActivityOptionsCompat?) {
            launched += input
        }
        override fun unregister() {}
        /**
         * Required by the abstract launcher; any contract taking a String as input fits here.
         */
        override val contract: ActivityResultContract<String, *> = ActivityResultContracts.CreateDocument("*/*")
    }

    @Test
    fun saveAsksThePhotoOrTheVideoLauncher() {
        val images = Recorder()
        val videos = Recorder()
        // Both calls get the same two recorders, so each list shows where that style went: Photo
        // reaches images, Video reaches videos, each with the file name as input.
        ScreenActionLambda(SavedFile("1000.jpg", FileStyle.Photo), images, videos, 6).invoke()
        ScreenActionLambda(SavedFile("2000.mp4", FileStyle.Video), images, videos, 6).invoke()
        assertEquals(listOf("1000.jpg"), images.launched)
        assertEquals(listOf("2000.mp4"), videos.launched)
    }
}
