package com.facebook.appevents

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/** App helpers gathered under one obfuscated name. */
object n_2 {
    /** The serializer of kClass, or null when it has none. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun O(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}
