package Pa

/** A continuation, as the compiled coroutine lambdas hand it on. */
typealias a_2 = kotlin.coroutines.Continuation<Any?>
