/*
 * Function objects for the camera screen. Each keeps the values a handler needs and forwards to
 * the matching action factory; the save handlers then close their dialog.
 */
package app.camera

import android.content.Context
import android.net.Uri
import app.stamp.StampViewModel
import app.ui.action.LocationMode
import androidx.navigation.NavController

/** The camera screen's back (kind 0): an interstitial, then the way back home. */
class NavigateAction(private val context: Context, private val navController: NavController, private val kind: Int) : () -> Unit {
    /**
     * Builds the back handler on each call and runs it at once, so the context and controller are
     * read at click time.
     */
    override fun invoke() = leaveCameraAfterAd(context, navController)()
}

/** A picture picked from the gallery on the camera screen (kind 0): opens it in the photo editor. */
class NavigationHandler(private val navController: NavController, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // A fresh handler for each picked picture, run at once with its uri.
        onImageSelectedUris(navController)(uri)
    }
}

/** The camera screen's stamp-name dialog's save (kind 0): the name saved, the dialog closed. */
class StampEventHandler(private val vm: StampViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(name: String) {
        // The dialog closes only after the name is saved; if saving throws, it stays open.
        onStampItemChanged(vm)(name)
        vm.stampOptions.setVisible(false)
    }
}

/** The date dialog's save, the camera's (kind 0) or Home's (else): the format and the custom date (null: none) saved. */
class StampPairHandler(private val vm: StampViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    /**
     * The factories' typed callbacks are cast to untyped ones, so an argument of the wrong type
     * fails only when the callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(format: Any?, date: Any?) {
        ((if (kind == 0) onDateFunction(vm) else saveSettingsFunction(vm)) as (Any?, Any?) -> Unit)(format, date)
        // The dialog closes after the save for both kinds.
        vm.dateFormats.setVisible(false)
    }
}

/** The address dialog's save, the camera's (kind 0) or Home's (else): the mode and the custom address saved. */
class StampTripleHandler(private val vm: StampViewModel, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * All three arguments are cast before the save; a null address or custom value throws, since
     * both are cast to non-null String.
     */
    override fun invoke(mode: Any?, address: Any?, custom: Any?) {
        (if (kind == 0) onLocationFunction(vm) else onLocationSave(vm))(mode as LocationMode, address as String, custom as String)
        // The address dialog closes only after the save returns.
        vm.formState.setVisible(false)
    }
}
