/*
 * Bundles small UI callbacks into one Function0, and caseIndex picks which one runs, with first
 * and second cast to the types each case needs. The cases cover pager skipping, flash toggling,
 * building a camera viewport, writing and reading Compose state holders, stamp field visibility,
 * pro screen navigation, file sharing, finishing onboarding and comparing pages. Indexes without a
 * branch, such as 1, 2, 3 or anything above 14, fall to the final branch, which counts pager
 * pages. A mismatched argument type throws ClassCastException at the cast.
 */
package app.nav

import J0.b1_2
import W2.M_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.FileProvider
import app.camera.CameraViewModel
import app.camera.FlashMode
import app.editor.EditorOption
import app.home.HomeViewModel
import app.onboard.OnboardViewModel
import app.pager.PagerPage
import app.picker.PickerItem
import app.result.ResultConstants
import app.stamp.StampViewModel
import app.stamp.field.StampField
import app.util.ContextCallback
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import app.stamp.field.hasToggle
import java.io.File
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import uc.F_2
import androidx.core.app.ShareCompat

class UiCallback(val caseIndex: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        // visible starts as false, so case 9 can return it unchanged for fields without a toggle.
        var visible = false
        val second = this.second
        val first = this.first
        when (caseIndex) {
            0 -> {
                // The new StartSuspendJob is given to F_2.p together with the scope; when it runs,
                // it calls PagerScroll.g for this pager.
                val job = StartSuspendJob(second as PagerState, null)
                F_2.p(first as CoroutineScope, null, null, job, 3)
                return Unit
            }
            4 -> {
                val current = (first as CameraViewModel).cameraState.flashState
                val onFlashModeChange = second as Function1<Any?, Any?>
                // Only FlashOn turns off; any other flash state, FlashOff included, switches to
                // FlashOn.
                if (current == FlashMode.FlashOn) {
                    onFlashModeChange.invoke(FlashMode.FlashOff)
                } else {
                    onFlashModeChange.invoke(FlashMode.FlashOn)
                }
                return Unit
            }
            5 -> {
                val size = first as android.util.Size?
                if (size != null) {
                    // The ratio is height over width, so a Size of width 1080 and height 1920
                    // gives 1920/1080.
                    val rational = android.util.Rational(size.height, size.width)
                    val preview = (second as b1_2<*>).value as androidx.camera.core.Preview?
                    // Without a preview the rotation falls back to 1. With one, it is the preview's
                    // target rotation.
                    val rotation = preview?.targetRotation ?: 1
                    return androidx.camera.core.ViewPort.Builder(rational, rotation).setScaleType(1).setLayoutDirection(0).build()
                }
                // Without a size no viewport is built, and null is returned.
                return null
            }
            6 -> {
                (second as J0.f0_2<Any?>).value = first as Align
                return Unit
            }
            7 -> {
                (second as J0.f0_2<Any?>).value = first as EditorOption
                return Unit
            }
            8 -> {
                // The held value is cast to String before it is passed to the callback in first.
                val value = (second as J0.f0_2<Any?>).value as String
                (first as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            9 -> {
                val field = first as StampField
                if (field.hasToggle) {
                    val settings = second as StampViewModel
                    // Fields without a toggle are always false. Coordinate and Altitude have their
                    // own flags; every other toggled field shares showMap.
                    visible = if (field == StampField.Coordinate) {
                        settings.stampState.showCoordinate.value
                    } else if (field == StampField.Altitude) {
                        settings.stampState.showAltitude.value
                    } else {
                        settings.stampState.showMap.value
                    }
                }
                return visible
            }
            10 -> {
                a8.a_2.x("HomeScreen_iap", "name", "HomeScreen_iap")
                // With pro access available, the user is sent to ProScreen; otherwise the shared
                // proUnavailable flag is set to true.
                if ((first as HomeViewModel).proAccess.isAvailable()) {
                    (second as M_2).safeNavigate(Dest.ProScreen)
                } else {
                    HomeViewModel.proUnavailable.value = true
                }
                return Unit
            }
            11 -> {
                (first as Function1<Any?, Any?>).invoke(second as PickerItem)
                return Unit
            }
            12 -> {
                a8.a_2.x("ResultScreen_share_file", "name", "ResultScreen_share_file")
                val shareTag = ResultConstants.shareTag
                com.facebook.appevents.n_2.y().g = true
                val name = (second as SavedFile).name
                val context = first as Context
                // The file is looked up as images/<name> under the app's internal files directory.
                val file = File(context.filesDir, "images/" + name)
                val onError = ContextCallback(context, 3)
                if (file.exists()) {
                    try {
                        // The authority is the package name plus ".provider". getUriForFile throws
                        // IllegalArgumentException when the file lies outside the provider's
                        // configured paths, and the catch below logs that.
                        val uriForFile: Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                        context.grantUriPermission(context.packageName, uriForFile, 1)
                        val intentBuilder = ShareCompat.IntentBuilder(context)
                        intentBuilder.setStream(uriForFile)
                        intentBuilder.setType("image/png")
                        // The chooser intent carries a read grant, so the chosen app can open the
                        // content URI.
                        val intent = intentBuilder.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(Intent.createChooser(intent, context.getString(2131951760)))
                    } catch (e: Exception) {
                        val log = ed.b_2.a
                        log.i("FileUtil")
                        log.c("shareFile: error " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    // Only a missing file reaches the ContextCallback case 3 created above; errors
                    // thrown while sharing are logged instead.
                    onError.invoke()
                }
                return Unit
            }
            13 -> {
                com.facebook.appevents.n_2.U(ActionFunction("OnBoardScreen_finish", 10))
                // The onboarding flag is set and applied before the navigation below, which goes
                // to Permission and passes Onboard as the second destination.
                val editor: SharedPreferences.Editor? = (first as OnboardViewModel).preferenceStore().preferences.edit()
                // edit() is typed as nullable here, so the flag is written only when an editor
                // comes back.
                if (editor != null) {
                    val updated = editor.putBoolean("is_onboard_shown", true)
                    updated?.apply()
                }
                (second as M_2).safeNavigate(Dest.Permission, Dest.Onboard)
                return Unit
            }
            14 -> {
                // True when both arguments are equal pages.
                return (first as PagerPage) == (second as PagerPage)
            }
            else -> {
                // Page count: all fixed pages plus one for each enabled optional page
                val fixedPages = PagerPage.allEntries.size
                // Example: 3 fixed pages with first true and second false give 3 + 1 + 0 = 4.
                val withFirst = (if ((first as b1_2<*>).value as Boolean) 1 else 0) + fixedPages
                return (if ((second as b1_2<*>).value as Boolean) 1 else 0) + withFirst
            }
        }
    }
}
