package Gc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx-serialization's builtin serializers under their obfuscated names: f(s) is s.nullable. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun f(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
