/*
 * Gives the JSON element serializers' descriptors short names so that descriptors can be built
 * from them. Each getter asks the library's serializer again on every read rather than caching the
 * result.
 */
package Kc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// kotlinx-serialization-json's element serializers under their obfuscated names: b is the
// descriptor, a the serializer itself.

typealias m_2 = JsonElement

object D_2 {
    val b: SerialDescriptor get() = JsonPrimitive.serializer().descriptor
}

object w_2 {
    val a get() = JsonNull.serializer()
    val b: SerialDescriptor get() = JsonNull.serializer().descriptor
}

/** JsonLiteral's serializer is not public: its descriptor is the JsonLiteral element of JsonElement's. */
object t_2 {
    /**
     * The index is positional, so this is right only while JsonElement's descriptor keeps
     * JsonLiteral as element 2.
     */
    val b: SerialDescriptor get() = JsonElement.serializer().descriptor.getElementDescriptor(2)
}

object A_2 {
    val b: SerialDescriptor get() = JsonObject.serializer().descriptor
}

object g_2 {
    val b: SerialDescriptor get() = JsonArray.serializer().descriptor
}

/** The descriptor the given supplier returns. */
fun p_2(descriptor: () -> Any?): SerialDescriptor = descriptor() as SerialDescriptor
