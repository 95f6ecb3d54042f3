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
import androidx.compose.ui.unit.dp
import app.log.LogHolder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/**
 * Static helpers merged into one class: U runs a block and logs what it throws instead of passing
 * it on; y() is the app-open manager App made; O is the serializer of a class, or null when it has none.
 */
object n_2 {
    @JvmStatic
    fun U(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            LogHolder.logger.tag("n_2")
            LogHolder.logger.error("U: ${e.message}")
        }
    }

    /** The modifier clipped to corners of radius dp (compiled-form call: the composer goes unused). */
    @JvmStatic
    fun K(modifier: Modifier, radius: Float, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** The view model of class cls kept by owner, made by factory with extras (viewModel() in compiled form). */
    @JvmStatic
    fun W(cls: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[cls.kotlin]

    /** An empty box drawn by modifier (Spacer in compiled form). */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = bridge(composer) { Spacer(modifier) }

    @JvmStatic
    fun y(): AppOpenManager = AppOpenManager.instance!!

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun O(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
