package app.ads2

import androidx.compose.runtime.MutableState

/** MutableState's setter in the Java form the code calls: setValue(value). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
