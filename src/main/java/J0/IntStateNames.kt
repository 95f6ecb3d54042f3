package J0

import androidx.compose.runtime.MutableIntState

/** MutableIntState's value under the names the compiled code uses: h() reads it, i(x) sets it. */
fun MutableIntState.h(): Int = intValue

fun MutableIntState.i(value: Int) {
    intValue = value
}
