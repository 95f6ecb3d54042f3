package app.home

import J0.i
import J0.j0_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.navigation.NavOptionsBuilder
import ads.appopen.AppOpenManager
import analytics.EventLogger
import android.content.Context
import android.os.Build
import app.base.BaseViewModel
import com.facebook.internal.N_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.applyNavOptions
import e1.A0
import s8.d
import app.filesync.FilesViewModel
import homestate.HomeHolder
import app.location.LocationRepository

/**
 * kind picks both how target is cast and what is done. A target of the wrong type throws
 * ClassCastException.
 */
class MapActionHandler: (Any?) -> Any? {

    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val homeHolder = this.target as HomeHolder
                val cameraState = p1 as s8.c_2
                // The camera is centred on the holder's coordinates at a fixed zoom of 12.
                val position = CameraPosition.fromLatLngZoom(
                    LatLng(homeHolder.latitude.h(), homeHolder.longitude.h()),
                    12.0f
                )
                // Moves the map directly once it is attached, otherwise stores the position
                synchronized(cameraState.d) {
                    // The null check and the store or move both run while cameraState.d is held.
                    // They form one step for any other code that locks the same object.
                    // The position setter stores the position, or moves the attached map.
                    cameraState.position = position
                }
                return Unit
            }
            1 -> {
                (this.target as LocationRepository).locationStarted = true
                return Unit
            }
            2 -> {
                (this.target as AppOpenManager).resumeJob
                return Unit
            }
            3 -> {
                return applyNavOptions(this.target as Dest, p1 as NavOptionsBuilder)
            }

            4 -> {
                val layer = this.target as GraphicsLayer
                val scope = p1 as ContentDrawScope
                // Records the content into the layer and draws it; on failure the content is drawn directly
                try {
                    e1.d_2.A0(scope, layer) { scope.drawContent() }
                    scope.drawLayer(layer)
                } catch (e: Exception) {
                    scope.drawContent()
                }
                return Unit
            }

            5 -> {
                (this.target as j0_2).i(p1 as Float)
                return Unit
            }
            6 -> {
                val applier = this.target as s8.r_2
                // The search over the applier's decorations had an empty body; it found nothing.
                return null
            }
            7 -> {
                val context = this.target as Context?
                if (context != null && (Build.VERSION.SDK_INT < 33 || N_2.q(context, "android.permission.POST_NOTIFICATIONS"))) {
                    EventLogger.logEvent("request_notification_success", "name", "request_notification_success")
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 7 lands here, so target must be a FilesViewModel and p1
                // a Throwable.
                val thr = p1 as Throwable
                val viewModel: BaseViewModel = this.target as FilesViewModel
                val logger = ed.b_2.a
                logger.i(viewModel.TAG)
                // Only the message is logged, so a Throwable with a null message is logged as
                // "updateFiles: fail null".
                logger.c("updateFiles: fail " + thr.message)
                return Unit
            }

        }
    }

}
