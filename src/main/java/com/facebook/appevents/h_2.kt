/*
 * Gathers shared screen helpers: Scaffold wrappers, the banner ad slot, stamp template and dialog
 * entry points, a view-model factory lookup, and V, which reapplies the stored language. Overloads
 * that take a Composer and untyped slots run their composable twin inside bridge or restartable,
 * casting the slots back to composable lambdas. Screens call the composable forms directly.
 */
package com.facebook.appevents

import app.component.ComponentWrapper
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.pridatra.gpscamera.App
import compose.bridge
import androidx.compose.foundation.layout.PaddingValues
import android.content.res.Configuration
import app.prefs.AppInstance
import java.util.Locale
import androidx.lifecycle.ViewModelStoreOwner
import compose.asFunction
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import app.ads.banner.BannerHost
import app.ads.banner.BannerConfig

/** Static helpers merged into one class; V applies the stored app language to a context. */
object h_2 {
    /** The view-model factory of the app's component, for the activity (createHiltViewModelFactory). */
    @JvmStatic
    fun p(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        (App.instance.resolve() as ComponentWrapper).viewModelFactory

    /** The screen scaffold: top bar, bottom bar and content (material3 Scaffold), the content within the bars. */
    @Composable
    fun b(
        modifier: Modifier = Modifier,
        topBar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        content: @Composable (PaddingValues) -> Unit,
    ) = Scaffold(modifier, topBar = topBar, bottomBar = bottomBar) { padding ->
        Box(Modifier.padding(padding)) { content(padding) }
    }

    /** The screen scaffold in the colour given (Home's). */
    @Composable
    fun b(topBar: @Composable () -> Unit, containerColor: Color, content: @Composable (PaddingValues) -> Unit) =
        Scaffold(topBar = topBar, containerColor = containerColor) { padding ->
            Box(Modifier.padding(padding)) { content(padding) }
        }

    /** The scaffold in compiled form: the slots are composable lambdas in compiled form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        modifier: Modifier?, flag: Boolean, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, containerColor: Long,
        contentWindowInsets: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = bridge(composer) {
        // A null modifier becomes Modifier and null bars become empty lambdas, so only content
        // must be given; a null content throws from !!.
        b(
            modifier ?: Modifier,
            topBar as (@Composable () -> Unit)? ?: {},
            bottomBar as (@Composable () -> Unit)? ?: {},
            asFunction<@Composable (PaddingValues) -> Unit>(content!!),
        )
    }

    /** A screen scaffold: top bar, bottom bar and the content given the bars' padding. */
    @Composable
    fun b(topBar: Any, bottomBar: Any, content: Any) {
        // Unlike the other overloads, content goes to Scaffold without a padding Box, so it must
        // apply the PaddingValues itself or it will draw under the bars.
        Scaffold(
            topBar = asFunction<@Composable () -> Unit>(topBar),
            bottomBar = asFunction<@Composable () -> Unit>(bottomBar),
            containerColor = Color.White,
            content = asFunction<@Composable (PaddingValues) -> Unit>(content),
        )
    }

    /**
     * The banner ad slot: the unit and its placement stay encoded; a null config is the adaptive
     * banner. It takes the width it is given and no room while no ad is shown.
     */
    @Composable
    fun a(modifier: Modifier?, adUnit: String, placement: String, config: BannerConfig?, showInReview: Boolean, skipBackCallback: Boolean) {
        // Fills the available width first, so BannerHost is measured within it.
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // A null config falls back to BANNER_ADAPTIVE and a null modifier to full width; the
            // flags, unit and placement pass through unchanged.
            BannerHost(showInReview, skipBackCallback, adUnit, placement, config ?: BannerConfig.BANNER_ADAPTIVE, modifier ?: Modifier.fillMaxWidth())
        }
    }

    /** The banner ad slot in compiled form. */
    @JvmStatic
    fun a(modifier: Modifier?, adUnit: String, placement: String, config: Any?, showInReview: Boolean, skipBackCallback: Boolean,
          composer: Composer, changed: Int, defaults: Int) = bridge(composer) {
        // A config that is not a BannerConfig throws ClassCastException here; null passes and
        // becomes the adaptive banner.
        a(modifier, adUnit, placement, config as BannerConfig?, showInReview, skipBackCallback)
    }

    /**
     * Applies the language saved under key_current_language to the context's resources and to the
     * process default locale; with none saved, nothing changes. Strings looked up afterwards use
     * that language, while text already loaded keeps the old one, so call this before a screen
     * reads its resources.
     */
    @JvmStatic
    fun V(context: Context) {
        // The "" default covers a missing key and the elvis covers a stored null, so code is never
        // null.
        val code = AppInstance.INSTANT.prefs.getString("key_current_language", "") ?: ""
        if (code.isEmpty()) return
        // code is taken as a bare language: a saved "fr" gives French with no region.
        val locale = Locale(code)
        // Changes the default for the whole process, so Locale-sensitive formatting elsewhere
        // follows the language too.
        Locale.setDefault(locale)
        val resources = context.resources
        // A copy, so the live configuration changes only through updateConfiguration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // Updates this Resources object in place; the context itself is not replaced.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Template3's body. */
    fun j(modifier: androidx.compose.ui.Modifier, state: app.stamp.state.StampState, flag: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.stamp.stampBody(app.template.TemplateType.Template3, modifier, state, composer, changed)

    /** The stamp's location form in compiled form: f (camera), g (custom screen). */
    @JvmStatic
    fun f(state: metadata.MetadataRepo, onConfirm: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose.restartable(composer, 0x4c4f0, app.ui.action.OverlayPanelContent(state, onConfirm, changed, 0)) { app.stamp.LocationDialog(state, onConfirm) }

    /**
     * Differs from f only in the number passed to restartable and the index handed to
     * OverlayPanelContent; both render LocationDialog with the same arguments.
     */
    @JvmStatic
    fun g(state: metadata.MetadataRepo, onConfirm: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose.restartable(composer, 0x4c4f1, app.ui.action.OverlayPanelContent(state, onConfirm, changed, 1)) { app.stamp.LocationDialog(state, onConfirm) }

    /** The location form of the camera and Home, while it is shown (source form of f). */
    @Composable
    @JvmName("cameraLocationDialog")
    fun f(state: metadata.MetadataRepo, onConfirm: Function3<*, *, *, *>) {
        // Reads state.visible during composition, so toggling it adds or removes the form.
        if (state.visible.value) f(state, onConfirm, androidx.compose.runtime.currentComposer, 0)
    }

    /** The scaffold under the edit screen's slot names: header and footer as top and bottom bar. */
    @Composable
    fun b(content: @Composable (PaddingValues) -> Unit, headerContent: @Composable () -> Unit, footerContent: @Composable () -> Unit) =
        b(topBar = headerContent, bottomBar = footerContent, content = content)
}
