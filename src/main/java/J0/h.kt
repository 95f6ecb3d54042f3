package J0

import androidx.compose.runtime.FloatState

/** floatValue under its obfuscated name. */
fun FloatState.h(): Float = floatValue
