package J0

import androidx.compose.runtime.Composer

/** changedInstance(value) */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
