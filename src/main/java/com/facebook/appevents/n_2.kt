package com.facebook.appevents

import ads.appopen.AppOpenManager
import app.log.LogHolder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Static helpers merged into one class: U runs a block and logs what it throws instead of passing
 * it on; y() is the app-open manager App made; O is the serializer of a class, or null when it has none.
 */
object n_2 {
    /** Clips to corners rounded by radius dp. */
    @JvmStatic
    fun K(modifier: Modifier, radius: Float, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** The view model of a class for the owner, from the factory (lifecycle-viewmodel-compose viewModel()). */
    @JvmStatic
    fun <VM : ViewModel> W(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer,
    ): VM = ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass.kotlin]

    @JvmStatic
    fun U(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            LogHolder.logger.tag("n_2")
            LogHolder.logger.error("U: ${e.message}")
        }
    }

    @JvmStatic
    fun y(): AppOpenManager = AppOpenManager.instance!!

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun O(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
