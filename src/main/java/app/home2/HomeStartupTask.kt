/*
 * Runs the home screen's entry work against the preferences held by the view model. On the first
 * run it shows a message and stores initHomeFirst as false, so the message appears only once. It
 * then reads a pending openType and routes the navigator to a matching destination.
 */
package app.home2

import W2.M_2
import android.content.Context
import app.media.AppContainer
import app.stamp.StampViewModel
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import ed.b_2

class HomeStartupTask(
    private val viewModel: StampViewModel,
    private val context: Context,
    private val navigator : M_2
) {

    fun execute() {
        n_2.y().d = true
        val sharedPref = viewModel.prefUtils
        val initFirst: Boolean = sharedPref.prefs.getBoolean("initHomeFirst", true)
        if (initFirst) {
            viewModel.stampState.showMessage(context.getString(2131951938))
            viewModel.prefUtils.prefs.edit()?.putBoolean("initHomeFirst", false)?.apply()
        }
        val appInstance = viewModel.prefUtils
        // An openType of 0 means there is no pending request.
        if (appInstance.prefs.getInt("openType", 0) != 0) {
            val logger = b_2.a
            logger.i("HomeScreen")
            logger.a("HomeScreen: openType = " + appInstance.prefs.getInt("openType", 0))

            when (appInstance.prefs.getInt("openType", 0)) {
                // For types 1 to 3, navigation happens only when the N_2 checks return true.
                // Otherwise the request is dropped, because openType is still cleared below.
                1 -> if (N_2.R(context)) {
                    navigator.safeNavigate(Dest.Template)
                }

                2 -> if (N_2.R(context)) {
                    navigator.safeNavigate(Dest.Custom)
                }

                3 -> if (N_2.Q(context) && N_2.R(context)) {
                    navigator.safeNavigate(Dest.Camera)
                }

                4 -> {
                    val images = AppContainer.loadImages(context)
                    // Example: one or more loaded images opens the Photo library, and none opens
                    // the Video library.
                    val type = if (images.isNotEmpty()) FileStyle.Photo else FileStyle.Video
                    navigator.safeNavigate(Dest.Library(type))
                }
            }

            // The reset also runs for values outside 1 to 4, so any non-zero openType is consumed
            // exactly once.
            appInstance.prefs.edit()?.putInt("openType", 0)?.apply()
        }
    }
}
