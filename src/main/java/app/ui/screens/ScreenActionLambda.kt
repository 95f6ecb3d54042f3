/*
 * Bundles several zero-argument screen actions into one callable: the constructor stores three
 * untyped values plus an integer kind, and invoke casts target, extra and state to whatever the
 * chosen branch needs. The branches apply a stamp template, forward a colour to a two-argument
 * callback, build a map click listener node, decide between the rating prompt and its fallback,
 * wrap back navigation in an interstitial, and launch a save. Callers must pass values of the
 * types their kind casts to, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import J0.f0_2
import J0.h
import J0.j0_2
import W2.M_2
import android.app.Activity
import app.ads2.AdManager
import app.data.AppPreferences
import app.ui.actions.NavigateAction
import app.ui.main.MainViewModel
import app.ui.template.StampTemplate
import app.util.SharedCalls
import c1.t_2
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress
import androidx.activity.result.ActivityResultLauncher
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode

/**
 * No-argument screen action; [kind] selects which action runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenActionLambda(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : () -> Any {

    // Rating check: the second state is shown on success, the first one otherwise.
    constructor(viewModel: MainViewModel, ratingState: f0_2<*>, fallbackState: f0_2<*>) :
        this(viewModel, fallbackState, ratingState, 3)

    /**
     * Every kind returns Unit except 2, which returns the new listener node; any kind outside 0 to
     * 5 falls into the save branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            SharedCalls.logEvent("TemplateScreen_apply", "name", "TemplateScreen_apply")
            val templateState = (target as MainViewModel).templateState
            val value = (state as f0_2<Any?>).value as StampTemplate
            // The template is set on the view model first; apply() then persists it
            // asynchronously, so observers see the change before the write lands.
            templateState.selected.value = value
            val preferences = AppPreferences.INSTANT
            // Only the template's name is stored under stampTemplate; if edit() returns null the
            // safe calls skip saving without error.
            preferences.prefs.edit()?.putString("stampTemplate", value.name)?.apply()
            (extra as M_2).safeBackPress(Dest.Template)
            Unit
        }

        1 -> {
            // target receives two arguments: this result from extra first, then the colour rebuilt
            // below.
            val fraction = (extra as j0_2).h()
            // Only the current colour's value is kept. The callee receives a new t_2 built from
            // it, not the state's own instance.
            val color = ((state as f0_2<Any?>).value as t_2).value
            (target as (Any?, Any?) -> Any?).invoke(fraction, t_2(color))
            Unit
        }

        2 -> {
            val mapApplier = target as MapApplier
            val setter = extra as Function2<Any?, Any?, Unit>
            // This node is built from the map that mapApplier holds, the setter and state, and it
            // is what invoke returns for this kind.
            MapClickListenerNode(mapApplier.map, setter, state as Any)
        }

        3 -> {
            val preferences = (target as MainViewModel).preferences()
            val count = preferences.prefs.getInt("countOpen", 0)
            // Worked cases: countOpen 4, not rated and showRatingToday still true shows the
            // prompt; 3 fails the parity test and 0 or 1 fails count > 1, so those set the
            // fallback state instead.
            if (count > 1 && count % 2 == 0 && !preferences.prefs.getBoolean("isRatedApp", false) &&
                preferences.prefs.getBoolean("showRatingToday", true)
            ) {
                (state as f0_2<Any?>).value = true
                // Clearing showRatingToday sends every later check to the fallback branch,
                // whatever the count, until something sets the flag back to true.
                preferences.prefs.edit()?.putBoolean("showRatingToday", false)?.apply()
            } else {
                (extra as f0_2<Any?>).value = true
            }
            Unit
        }

        4 -> {
            SharedCalls.logEvent("LibraryScreen_back", "name", "LibraryScreen_back")
            // Navigation is not run directly here: it is wrapped in NavigateAction kind 9 with
            // extra and the FileStyle and passed to showInterstitial.
            AdManager.showInterstitial(
                target as Activity,
                NavigateAction(9, extra as M_2, state as FileStyle),
            )
            Unit
        }

        5 -> {
            SharedCalls.logEvent("ResultScreen_back", "name", "ResultScreen_back")
            // This is the library back pattern again, with NavigateAction kind 10 and the
            // SavedFile.
            AdManager.showInterstitial(
                target as Activity,
                NavigateAction(10, extra as M_2, state as SavedFile),
            )
            Unit
        }

        else -> {
            SharedCalls.logEvent("ResultScreen_save_click", "name", "ResultScreen_save_click")
            n_2.y().g = true
            // Here target holds the file, extra the photo launcher and state the video launcher;
            // either one receives file.name.
            val file = target as SavedFile
            // Photos and videos are saved through different launchers.
            if (file.isPhoto) {
                (extra as ActivityResultLauncher<String>).launch(file.name)
            } else {
                (state as ActivityResultLauncher<String>).launch(file.name)
            }
            Unit
        }
    }
}
