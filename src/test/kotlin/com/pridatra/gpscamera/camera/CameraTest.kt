/*
 * Checks the camera screen under Robolectric in two ways. CameraTest launches MainActivity through
 * a Compose rule and drives the real screen by its labels. CameraRulesTest builds the state
 * holders and handlers directly and calls them as the screen would. Results are read from files
 * under the app's files directory, the shared preferences in AppInstance.INSTANT, toasts recorded
 * by ShadowToast and the navigation back stack. Capture work finishes away from the main thread,
 * so many checks poll with idleUntil or idle the main looper before asserting.
 */
package com.pridatra.gpscamera.camera

import com.pridatra.gpscamera.appGraph
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.GraphicsContext
import androidx.core.app.ActivityOptionsCompat
import app.camera.CameraViewModel
import app.capture.CaptureState
import app.capture.CaptureStatus
import app.capture.VideoSaved
import app.filesync.FilesViewModel
import app.nav.CameraScreenHandler
import androidx.compose.runtime.DisposableEffectScope
import app.prefs.AppInstance
import app.settings.CountdownJob
import app.permission.PermissionType
import app.permission2.PermissionManager
import camera.content.VoiceModeHandler
import app.settings.SettingToggleAction
import app.settings.SettingsState
import app.camera.content.CameraControl
import app.nav.PermissionCallback
import app.settings.ShowSubscriptionCallback
import app.stamp.state.StampState
import app.timer.TimerState
import camera.content.CameraAction
import camera.content.CameraActionHandler
import camera.content.CameraUiState
import camera.content.OnFlashState
import camera.mode.CameraMode
import com.pridatra.gpscamera.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.activity.compose.setContent
import camera.widget.CameraModeBar
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.idleUntil
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The qualifier fixes the screen size, so the screen lays out the same on every run and its
 * labelled nodes can be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CameraTest {
    /**
     * A getter rather than a stored value, so each use fetches the application context of the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Launches MainActivity before each test; the tests reach the activity, the clock and node
     * queries through this rule.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theCaptureButtonSavesAPhotoUnderImagesAndOpensItsResult() {
        // Gets the activity's navigation controller, so the test can navigate and later read the
        // back stack.
        val nav = compose.appGraph()
        compose.runOnIdle { nav.navigate(Dest.Camera) }
        compose.waitForIdle()

        compose.onNodeWithContentDescription("Capture").performClick()
        // File.list returns null while the directory does not exist yet, which is why the poll
        // compares with true.
        val images = File(app.filesDir, "images")
        idleUntil { images.list()?.isNotEmpty() == true }
        // The saved photo reaches the screen from the camera's thread: frames run until it is handled.
        idleUntil {
            compose.mainClock.advanceTimeByFrame()
            nav.currentDestination?.hasRoute<Dest.Result>() == true
        }
        // The result destination carries the saved file as a typed route argument, so the test
        // learns which file was written.
        val saved = nav.currentBackStackEntry!!.toRoute<Dest.Result>().savedFile
        // The saved name must be digits only before .jpg; the name doubles as the failure message.
        assertTrue(saved.name, saved.name.matches(Regex("\\d+\\.jpg")))
        assertTrue(File(images, saved.name).length() > 0)
    }

    @Test
    fun theTimeChipOpensTheDateDialogOnTheCurrentFormatAndItsSaveKeepsTheChoice() {
        val nav = compose.appGraph()
        compose.runOnIdle { nav.navigate(Dest.Camera) }
        compose.onNodeWithText("Time").performClick()
        // The dialog opens with the current format already selected; in a fresh run that is
        // dd/MM/yyyy HH:mm.
        compose.onNodeWithText("dd/MM/yyyy HH:mm").assertIsSelected()
        compose.onNodeWithText("yyyy-MM-dd HH:mm").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        // Picking yyyy-MM-dd HH:mm and saving stores the key Format3 under dateFormat, not the
        // pattern text.
        assertEquals("Format3", AppInstance.INSTANT.prefs.getString("dateFormat", null))
        // Save also closes the dialog, so its button is gone.
        compose.onNodeWithText("Save").assertDoesNotExist()
    }

    @Test
    fun videoWaitsForTheMicrophone() {
        // The five lambdas are, in order, the photo, video, stop, swap and flash callbacks; none
        // matter here, so all do nothing.
        val state = CameraUiState({ _, _, _ -> }, { _, _, _ -> }, {}, {}, {})
        val manager = PermissionManager()
        // The handler shares this state and manager, so the mode change and the permission request
        // can be read back from them.
        val onMode = VoiceModeHandler(app, state, manager)
        // Picked by its label, as by a swipe of the mode bar.
        compose.activity.setContent { CameraModeBar(state, {}, onMode) }
        compose.onNodeWithText("Video").performClick()
        // Without the microphone the mode stays Photo and the voice permission is queued as
        // missing, not granted in passing.
        assertEquals(CaptureState.Photo, state.captureMode)
        assertEquals(listOf(PermissionType.Voice), manager.missingPermissions.toList())

        // Back from the settings with the microphone allowed: video, and nothing left to ask.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // A second handler over the same manager and state, invoked with null, stands for the
        // return from the settings screen; now the permission is held, so the queued video switch
        // completes and the queue is emptied.
        VoiceModeHandler(app, manager, state).invoke(null)
        assertEquals(CaptureState.Video, state.captureMode)
        assertTrue(manager.missingPermissions.isEmpty())
        // Going back to Photo needs no permission, so it takes effect at once.
        onMode(CaptureState.Photo)
        assertEquals(CaptureState.Photo, state.captureMode)
    }
}

/**
 * Runs the camera's rules with no screen: each test builds a state, view model or handler and
 * calls it directly.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CameraRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** A graphics layer, as the screen hands one to each capture. */
    private fun layer(): GraphicsLayer = GraphicsContext(FrameLayout(app)).createGraphicsLayer()

    @Test
    fun theBottomBarFollowsTheModeTheRecordingAndTheTimer() {
        // Turns vibration off before the shutter is pressed, so the capture path runs with that
        // setting disabled.
        AppInstance.INSTANT.prefs.edit().putBoolean("enableVibrate", false).commit()
        val taken = mutableListOf<String>()
        val state = CameraUiState({ _, zoom, _ -> taken += "photo $zoom" }, { _, zoom, _ -> taken += "video $zoom" }, { taken += "stop" }, {}, {})
        val picked = mutableListOf<String>()
        val picker = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) {
                picked += input
            }
            override fun unregister() {}
            override val contract get() = ActivityResultContracts.GetContent()
        }
        // zoomRef holds 4 but the captures below report 2.0, the ratio argument passed beside it.
        val zoomRef = Ref.FloatRef().apply { element = 4f }
        val onAction = CameraActionHandler(state, picker, app, {}, layer(), zoomRef, 2f, StampState(), {}, {})

        // The gallery is for photos; in video mode it says so.
        onAction(CameraAction.IMAGE)
        assertEquals(listOf("image/*"), picked)
        // In video mode the gallery action opens nothing (picked stays at 1) and a not-supported
        // toast is shown instead.
        state.updateCaptureType(CaptureState.Video)
        onAction(CameraAction.IMAGE)
        assertEquals(1, picked.size)
        assertEquals(app.getString(R.string.function_not_supported), ShadowToast.getTextOfLatestToast())

        // The shutter takes what the mode says, at the zoom's ratio; while recording it stops.
        onAction(CameraAction.CAPTURE)
        assertEquals(listOf("video 2.0"), taken)
        // While RECORD is set the same shutter calls stop instead of starting a second recording.
        state.cameraMode = CameraMode.RECORD
        onAction(CameraAction.CAPTURE)
        assertEquals(listOf("video 2.0", "stop"), taken)

        // With a delay set the countdown starts instead.
        state.cameraMode = CameraMode.INITIALIZATION
        state.updateCaptureType(CaptureState.Photo)
        // With a three-second delay the shutter starts the countdown and takes nothing yet, so
        // taken keeps its two entries.
        state.captureTime = TimerState.S3
        onAction(CameraAction.CAPTURE)
        assertTrue(state.captureTimer.isRunning)
        assertEquals(TimerState.S3, state.captureTimer.captureTime)
        assertEquals(2, taken.size)
        // With no delay the shutter calls the photo callback directly.
        state.captureTime = TimerState.S0
        onAction(CameraAction.CAPTURE)
        assertEquals("photo 2.0", taken.last())
    }

    @Test
    fun noCaptureStartsWhileOneIsBusyAndAFailedPhotoIsReported() {
        val vm = CameraViewModel(app)
        val layer = layer()
        // RECORD means a video is running, so a photo is refused; PHOTO means a photo is busy, so
        // a video is refused.
        vm.cameraState.cameraMode = CameraMode.RECORD
        vm.cameraState.onTakePhoto(layer, 1f, StampState())
        vm.cameraState.cameraMode = CameraMode.PHOTO
        vm.cameraState.onTakeVideo(layer, 1f, StampState())
        // Idling the looper lets any posted work run; afterwards no status was posted, the mode is
        // unchanged and no video file was created.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.captureState.value)
        assertEquals(CameraMode.PHOTO, vm.cameraState.cameraMode)
        // isNullOrEmpty also covers a videos directory that was never made.
        assertTrue(File(app.filesDir, "videos").list().isNullOrEmpty())

        // Idle, a photo is tried: with no camera bound it fails, and the screen is told.
        vm.cameraState.cameraMode = CameraMode.INITIALIZATION
        vm.cameraState.onTakePhoto(layer, 1f, StampState())
        // The failure is reported from the capture's own thread, so the test polls until the
        // status arrives; the mode then falls back to INITIALIZATION for the next capture.
        idleUntil { vm.captureState.value == CaptureStatus.photoFailed }
        assertEquals(CameraMode.INITIALIZATION, vm.cameraState.cameraMode)
    }

    @Test
    fun theFlashTogglesOnTheBackLensOnly() {
        val state = CameraViewModel(app).cameraState
        // With the front lens selected the flash request is ignored and the state stays FlashOff.
        state.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        state.onFlash()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnFlashState.FlashOff, state.flashState)
        state.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        state.onFlash()
        // On the back lens the flash turns on, but asynchronously, hence the poll.
        idleUntil { state.flashState == OnFlashState.FlashOn }
    }

    @Test
    fun aFailedPhotoIsToldAndASavedVideoStaysOnTheCameraWhenTheResultScreenIsOff() {
        val vm = CameraViewModel(app)
        val files = FilesViewModel(app)
        // The handler reads the view model's capture status and reports it through toasts and
        // navigation.
        val onResult = CameraScreenHandler(vm, app, files, NavHostController(app), 1)
        vm.captureState.value = CaptureStatus.photoFailed
        // A fresh DisposableEffectScope stands in for the composition effect that normally runs
        // this handler.
        onResult(DisposableEffectScope())
        assertEquals(app.getString(R.string.pp_save_fail), ShadowToast.getTextOfLatestToast())
        // The status is cleared once handled, so the same failure is not reported twice.
        assertNull(vm.captureState.value)

        // With the setting off no interstitial or result screen follows (this context is no activity).
        // Video finds no encoder here: the saved video is handed in as the recorder reports one.
        AppInstance.INSTANT.prefs.edit().putBoolean("toResultAfterFinish", false).commit()
        vm.captureState.value = VideoSaved("1000.mp4")
        onResult(DisposableEffectScope())
        assertEquals(app.getString(R.string.pp_video_capture_success), ShadowToast.getTextOfLatestToast())
        // A saved video gives a success toast and also clears the status.
        assertNull(vm.captureState.value)
    }

    @Test
    fun theTopBarRunsEachControlsHandlerAndTheSheetFlipsBothSettings() {
        val calls = mutableListOf<String>()
        // Each callback records its name, so the order of calls shows which control reached which
        // callback.
        val state = CameraUiState({ _, _, _ -> }, { _, _, _ -> }, {}, { calls += "swap" }, { calls += "flash" })
        val onControl = PermissionCallback({ calls += "back" }, { calls += "settings" }, state)
        // Runs every CameraControl in declaration order; two of them reach the flash callback, and
        // the timer controls reach none.
        CameraControl.entries.forEach { onControl(it) }
        assertEquals(listOf("back", "flash", "flash", "swap", "settings"), calls)
        // TimeOn and TimeOff each flipped the timer's choices: open, then closed again.
        assertEquals(CameraControl.TimeOff, state.timerState.value)
        // TimeOff flips the timer state once more, now to TimeOn.
        onControl(CameraControl.TimeOff)
        assertEquals(CameraControl.TimeOn, state.timerState.value)

        val sheet = SettingsState()
        // After close the sheet still reports started, vibration on and the result screen on.
        sheet.close()
        assertTrue(sheet.started.value && sheet.vibrateEnabled.value && sheet.resultAfterFinish.value)
        // Index 0 is the vibrate toggle and index 1 the result-screen toggle; each writes its
        // preference as well as the sheet's state.
        SettingToggleAction(sheet, 0).invoke(false)
        SettingToggleAction(sheet, 1).invoke(false)
        assertFalse(AppInstance.INSTANT.prefs.getBoolean("enableVibrate", true))
        assertFalse(AppInstance.INSTANT.prefs.getBoolean("toResultAfterFinish", true))
        assertFalse(sheet.vibrateEnabled.value || sheet.resultAfterFinish.value)
    }

    @Test
    fun theCountdownTakesTheCaptureOnceAtZero() = runTest {
        val timer = ShowSubscriptionCallback().apply {
            isRunning = true
            captureTime = TimerState.S3
        }
        val seconds = mutableIntStateOf(3)
        var taken = 0
        // The job counts seconds down in this test scope and calls the capture lambda when the
        // count reaches zero.
        launch { CountdownJob({ taken++ }, timer, seconds).invoke(this) }
        // After 2.5 seconds two ticks have passed, 3 to 2 to 1, and nothing has been taken yet.
        advanceTimeBy(2_500)
        assertEquals(1, seconds.intValue)
        assertEquals(0, taken)
        // Running to the end takes the last tick to 0, takes one capture, stops the timer and
        // resets its delay to S0.
        advanceUntilIdle()
        assertEquals(0, seconds.intValue)
        assertEquals(1, taken)
        assertFalse(timer.isRunning)
        assertEquals(TimerState.S0, timer.captureTime)

        // A timer already at zero takes nothing.
        CountdownJob({ taken++ }, timer, mutableIntStateOf(0)).invoke(this)
        assertEquals(1, taken)
    }
}
