package Jc

import kotlin.reflect.KClass

/** kotlinx-serialization's platform helpers under their obfuscated names: e(k) tells whether k is an interface. */
object d0_2 {
    fun e(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
