@file:OptIn(ExperimentalMaterial3Api::class)

package G0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

typealias p4_2 = TimePickerState

/** hour and minute under their obfuscated names. */
fun TimePickerState.h(): Int = hour

fun TimePickerState.f(): Int = minute
