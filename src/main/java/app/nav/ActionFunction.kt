/*
 * Bundles many small no-argument actions into one Function0, and caseIndex picks which one runs,
 * with arg cast to whatever type that case needs. The cases read pager and type state, refresh
 * shortcuts, record day-based analytics milestones, close dialogs, build CameraX preview objects,
 * log events and pick the yearly subscription package. Any index outside 0 to 11 falls through to
 * the final branch, which expects a Context. If arg does not match its case, the cast throws
 * ClassCastException, so each creator must pair the index with the right argument type.
 */
package app.nav

import Jc.g0_2
import android.content.Context
import android.content.SharedPreferences
import android.util.Size
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import app.analytics.FirebaseAnalyticsHolder
import app.billing.SubscriptionPlan
import app.camera.CameraViewModel
import app.dialog.DialogController
import app.popup.DialogState
import app.preview.CameraOverlay
import com.facebook.internal.N_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.revenuecat.purchases.Package
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.pager.PagerState
import kotlin.reflect.KType

/**
 * Both the argument and the case selector are vals set at construction, so one instance always
 * runs the same action.
 */
class ActionFunction(val arg: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        var result: Any? = null
        val arg = this.arg
        when (caseIndex) {
            0 -> {
                // StateCollectorJob reads this through snapshotFlow, so the current page becomes a
                // stream of page numbers.
                return (arg as PagerState).currentPage
            }
            1 -> {
                val typeArguments = arg as List<*>
                // Takes the classifier of the first type argument; an empty list throws
                // IndexOutOfBoundsException.
                return (typeArguments[0] as KType).classifier
            }
            2 -> {
                val descriptor = arg as SerialDescriptor
                return g0_2.b(descriptor, g0_2.typeParameterDescriptors(descriptor))
            }
            3 -> {
                (arg as MainActivity).shortcutsManager.update()
                return Unit
            }
            4 -> {
                // Stores the first launch day and logs a one-time event for each day since then
                val app = arg as App
                val name = app.preferencesName
                val sharedPreferences: SharedPreferences = app.getSharedPreferences(name, 0)
                // The value is an epoch-day count, and 0 means no day has been stored yet.
                val firstDay = sharedPreferences.getInt("ads_application_day", 0)
                val today = LocalDate.now().toEpochDay().toInt()
                if (firstDay == 0) {
                    val editor = sharedPreferences.edit()
                    editor.putInt("ads_application_day", today)
                    editor.apply()
                    if (!sharedPreferences.contains("user_d0")) {
                        val editor2 = sharedPreferences.edit()
                        N_2.u0(editor2, "user_d0" to true)
                        editor2.apply()
                        FirebaseAnalyticsHolder.getAnalytics().logEvent("user_d0", null)
                    }
                } else {
                    val savedDay = sharedPreferences.getInt("ads_application_day", 0)
                    // Worked example: a stored day of 19000 and today at 19003 give days = 3 and
                    // the event "user_d3". The same day gives 0 and a clock set back gives a
                    // negative count, and neither logs anything.
                    val days = today - savedDay
                    val key = a8.a_2.k(days, "user_d")
                    // Once the flag is saved under key, the same day count is not logged a second
                    // time.
                    if (savedDay != 0 && days > 0 && !sharedPreferences.contains(key)) {
                        val editor = sharedPreferences.edit()
                        N_2.u0(editor, key to true)
                        editor.apply()
                        FirebaseAnalyticsHolder.getAnalytics().logEvent("user_d$days", null)
                    }
                }
                return Unit
            }
            5 -> {
                (arg as ComponentActivity).reportFullyDrawn()
                // Unlike the neighbouring cases, this one returns null rather than Unit.
                return null
            }
            6 -> {
                (arg as DialogController).setVisible(false)
                return Unit
            }
            7 -> {
                (arg as DialogState).isShowing.value = false
                return Unit
            }
            8 -> {
                // Returns null when the view model has no camera, because result is still null at
                // this point.
                return if ((arg as CameraViewModel).camera() != null) CameraOverlay() else result
            }
            9 -> {
                val size = arg as Size?
                if (size != null) {
                    val builder = Preview.Builder()
                    val log = ed.b_2.a
                    log.i("CameraView")
                    log.a("CameraView: change resolution $size")
                    val aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                    // FALLBACK_RULE_NONE gives CameraX no fallback size rule around this size,
                    // while the aspect-ratio strategy prefers 4:3 and falls back automatically.
                    val resolutionStrategy = ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_NONE)
                    val resolutionSelector = ResolutionSelector.Builder()
                        .setAspectRatioStrategy(aspectRatioStrategy)
                        .setResolutionStrategy(resolutionStrategy)
                        .setAllowedResolutionMode(ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION)
                        .build()
                    builder.setResolutionSelector(resolutionSelector)
                    val useCase = builder.build()
                    result = useCase
                }
                // A null size yields null instead of a Preview.
                return result
            }
            10 -> {
                val analytics: FirebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
                val eventName = arg as String
                analytics.logEvent(eventName, null)
                val log = ed.b_2.a
                log.i("FirebaseAnalyticsUtil")
                log.a("logEvent: $eventName")
                return Unit
            }
            11 -> {
                // Picks the package of the yearly subscription
                val iterator = (arg as ImmutableList<*>).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as Package).product.id == SubscriptionPlan.Yearly.productId()) {
                        result = next
                        break
                    }
                }
                // If no package matches the yearly product id, null is passed on.
                return m4.a_2.f0(result as Package?)
            }
            else -> {
                // Hands over a case-10 ActionFunction, whose invoke logs the "LanguageScreen_next"
                // event, and then shows a short toast built from a string resource.
                com.facebook.appevents.n_2.U(ActionFunction("LanguageScreen_next", 10))
                val context = arg as Context
                val message = context.getString(2131952192)
                Toast.makeText(context, message, 0).show()
                return Unit
            }
        }
    }
}
