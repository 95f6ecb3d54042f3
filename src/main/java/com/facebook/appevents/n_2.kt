/*
 * Gathers static helpers that screens call: view-model lookup, clipping modifiers, a spacer,
 * coordinate text, serializer lookup, stamp template and name-dialog entry points, and a back
 * handler. They share no state. Each forwards to a Compose, lifecycle or serialization call, and
 * the forms that take a Composer either ignore it or pass it to bridge or restartable.
 */
package com.facebook.appevents

import ads.appopen.AppOpenManager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import compose.bridge
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.log.LogHolder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/**
 * Static helpers merged into one class: U runs a block and logs what it throws instead of passing
 * it on; y() is the app-open manager App made; T formats a coordinate; O is the serializer of a class, or null when it has none.
 */
object n_2 {
    /** The view model of a class for the owner, from the factory (lifecycle-viewmodel-compose viewModel()). */
    @JvmStatic
    fun <VM : ViewModel> W(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer,
    ): VM = ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass.kotlin]

    /**
     * Catches only Exception: the block's result is dropped, a failure becomes one error line
     * under tag n_2, and an Error still propagates.
     */
    @JvmStatic
    fun U(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            // The tag is set on the shared logger before the message is logged.
            LogHolder.logger.tag("n_2")
            LogHolder.logger.error("U: ${e.message}")
        }
    }

    /** The modifier clipped to corners of radius dp (compiled-form call: the composer goes unused). */
    @JvmStatic
    fun K(modifier: Modifier, radius: Float, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** An empty box drawn by modifier (Spacer in compiled form). */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = bridge(composer) { Spacer(modifier) }

    /**
     * !! throws NullPointerException if instance has not been set yet, so call this only after the
     * app-open manager exists.
     */
    @JvmStatic
    fun y(): AppOpenManager = AppOpenManager.instance!!

    /** A coordinate in degrees with six decimals, as the stamp shows it. */
    @JvmStatic
    fun T(degrees: Double): String = String.format(java.util.Locale.ENGLISH, "%.6f", degrees)

    /** The modifier clipped to corners of the given radius. */
    @JvmStatic
    fun K(modifier: Modifier, radius: Dp, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius))

    /**
     * Returns null when no serializer is found for the class, instead of throwing as serializer()
     * does; the call needs the internal-API opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun O(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()

    /** Template4's body. */
    fun i(modifier: androidx.compose.ui.Modifier, state: app.stamp.state.StampState, flag: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.stamp.stampBody(app.template.TemplateType.Template4, modifier, state, composer, changed)

    /** The stamp-name dialog in compiled form: g (camera), h (custom screen). */
    @JvmStatic
    fun g(model: app.settings.OptionsController, onSave: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose.restartable(composer, 0x4e4d0, app.ui.action.ScreenContent(model, onSave, changed, 0)) { app.stamp.NameDialog(model, onSave) }

    /**
     * Differs from g only in the number passed to restartable and the index handed to
     * ScreenContent; both render NameDialog with the same arguments.
     */
    @JvmStatic
    fun h(model: app.settings.OptionsController, onSave: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose.restartable(composer, 0x4e4d1, app.ui.action.ScreenContent(model, onSave, changed, 1)) { app.stamp.NameDialog(model, onSave) }

    /** The camera's stamp-name dialog, while it is shown (source form of g). */
    @androidx.compose.runtime.Composable
    @JvmName("cameraNameDialog")
    fun g(model: app.settings.OptionsController, onSave: Function1<*, *>) {
        // Reads model.visible during composition, so the dialog appears and disappears with that
        // state.
        if (model.visible.value) g(model, onSave, androidx.compose.runtime.currentComposer, 0)
    }

    /** The modifier clipped to corners of the given radius (plain call form). */
    @JvmStatic
    fun K(modifier: Modifier, radius: Dp): Modifier = modifier.clip(RoundedCornerShape(radius))

    /** The screen's back handler; the flag stood for the compiled call's defaulted `enabled`, so it is always on. */
    @androidx.compose.runtime.Composable
    fun b(defaultedEnabled: Boolean, onBack: () -> Any?) = androidx.activity.compose.BackHandler { onBack() }
}
