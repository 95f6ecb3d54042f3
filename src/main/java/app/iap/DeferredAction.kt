/*
 * Runs one of several deferred UI actions, chosen by the integer kind, when it is invoked as a
 * plain () -> Any, for example by AdManager.showAd. Its three untyped slots (input, data,
 * navController) mean different things for each kind, and they are cast only inside invoke. The
 * kinds cover: starting a purchase, opening a clicked link, submitting a rating, merging a picked
 * time into a date, moving to the result screen, leaving the edit screen through an ad, and saving
 * the chosen language.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.iap

import W2.M_2
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import app.nav.ActionFunction
import billing.BillingViewModel
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import core.ContextProvider
import edit.EditNavigationAction
import feedback.RatingOption
import prefs.PrefsManager
import savestate.SavedState
import java.util.Calendar
import java.util.Date

class DeferredAction : () -> Any {

    /**
     * Kinds 0 to 6 each have their own branch, and any other value runs the language branch.
     */
    private val kind: Int
    private val input: Any?
    private val data: Any?
    private val navController: Any?

    constructor(navController: M_2?, input: Any?, data: Any?, kind: Int) {
        this.kind = kind
        this.navController = navController
        this.input = input
        this.data = data
    }

    // Leaves the edit screen after an interstitial ad.
    constructor(context: Context, navController: M_2, editFile: EditFile) {
        kind = 6
        input = context
        this.navController = navController
        data = editFile
    }

    /**
     * This constructor takes the same fields as the first one in a different order. Because the
     * slots are untyped, swapping arguments compiles but fails at invoke time.
     */
    constructor(input: Any?, data: Any?, navController: Any?, kind: Int) {
        this.kind = kind
        this.input = input
        this.data = data
        this.navController = navController
    }

    /**
     * A slot whose type does not match its kind throws ClassCastException when invoke runs, not
     * when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val screen = input as String
                // The screen name is part of the event name, so screen "home" gives
                // "iap_zero_ads_home".
                n_2.U(ActionFunction("iap_zero_ads_$screen", 10))
                BillingViewModel.zeroAdsVisible.value = false
                PurchaseFlow.start(data as BillingViewModel, screen, navController as M_2)
                return Unit
            }
            1 -> {
                // Only the first annotation range is read, so an empty list throws
                // IndexOutOfBoundsException.
                val link = ((input as List<*>)[0] as AnnotatedString.Range<*>).item as String
                // If no callback was given, the link goes to the UriHandler held in the
                // navController slot.
                val onLink = data as ((String) -> Unit)?
                if (onLink != null) {
                    onLink(link)
                } else {
                    (navController as UriHandler).openUri(link)
                }
                // Both link kinds return true rather than Unit.
                return true
            }
            2 -> {
                // This works like kind 1, but input is a single range instead of a list.
                val link = (input as AnnotatedString.Range<*>).item as String
                val onLink = data as ((String) -> Unit)?
                if (onLink != null) {
                    onLink(link)
                } else {
                    (navController as UriHandler).openUri(link)
                }
                return true
            }
            3 -> {
                val option = (data as J0.b1_2<*>).value as RatingOption?
                val rating: Int? = if (option != null) option.stars else 5
                // Surrounding whitespace is removed, so "  nice " is sent as "nice".
                val text = ((navController as J0.f0_2<*>).value as String).trim().toString()
                (input as (Int?, String) -> Unit).invoke(rating, text)
                return Unit
            }
            4 -> {
                val dateState = data as J0.f0_2<Date?>
                // The time is merged only when a date has already been picked. In every case the
                // Boolean state is then set to false.
                if (dateState.value != null) {
                    val calendar = Calendar.getInstance()
                    val date = dateState.value
                    calendar.time = date!!
                    val timeState = input as TimePickerState
                    // Year, month and day come from the stored date, and only hour and minute are
                    // replaced. Seconds remain, so 10:15:30 with a picked time of 18:05 becomes
                    // 18:05:30.
                    calendar.set(Calendar.HOUR_OF_DAY, timeState.hour)
                    calendar.set(Calendar.MINUTE, timeState.minute)
                    dateState.value = calendar.time
                }
                (navController as J0.f0_2<Boolean>).value = false
                return Unit
            }
            5 -> {
                // The result destination is built from the saved state's output, and both
                // destinations are passed to safeNavigate.
                val result = Dest.Result((input as SavedState).output)
                val edit = Dest.Edit(data as EditFile)
                (navController as M_2).safeNavigate(result, edit)
                return Unit
            }
            6 -> {
                n_2.U(ActionFunction("EditScreen_back", 10))
                val context = input as Context
                // Once the ad finishes, EditNavigationAction kind 7 runs with the same controller
                // and file.
                AdManager.showAd(context as Activity, EditNavigationAction(7, navController as M_2, data as EditFile))
                return Unit
            }
            else -> {
                n_2.U(ActionFunction("LanguageAlterScreen_next", 10))
                val prefs = PrefsManager.INSTANT
                val language = (data as J0.f0_2<*>).value as String
                // edit() is null-safe here, so if no editor is returned nothing is stored, but the
                // code still calls h_2.V and navigates. apply writes asynchronously.
                prefs.preferences.edit()?.putString("key_current_language", language)?.apply()
                h_2.V(ContextProvider.get())
                (navController as M_2).safeNavigate(Dest.Onboard, Dest.LanguageAlter(input as String))
                return Unit
            }
        }
    }
}
