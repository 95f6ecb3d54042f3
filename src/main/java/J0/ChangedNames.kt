package J0

import androidx.compose.runtime.Composer

/** changed(Int) under its obfuscated name. */
fun Composer.d(value: Int): Boolean = changed(value)

/** changedInstance(value) under its obfuscated name. */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
