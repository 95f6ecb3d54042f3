package com.facebook.appevents

import ads.appopen.AppOpenManager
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

    @JvmStatic
    fun y(): AppOpenManager = AppOpenManager.instance!!

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun O(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
