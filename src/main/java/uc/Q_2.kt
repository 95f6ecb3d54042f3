package uc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** b is Dispatchers.IO. */
object Q_2 {
    val b: CoroutineDispatcher get() = Dispatchers.IO
}
