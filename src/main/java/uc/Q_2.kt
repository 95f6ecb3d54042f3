package uc

/** The Dispatchers member the code names b: IO. */
object Q_2 {
    val b = kotlinx.coroutines.Dispatchers.IO
}
