package uc

import kotlinx.coroutines.delay

/** kotlinx-coroutines' delay under its obfuscated name: b(ms). */
object M_2 {
    suspend fun b(timeMillis: Long) = delay(timeMillis)
}
