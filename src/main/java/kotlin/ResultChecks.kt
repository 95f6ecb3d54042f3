@file:JvmName("ResultChecks")

package kotlin

/** kotlin's ResultKt facade under the name the compiled coroutine lambdas call: a() throws a failed result's error. */
typealias ResultKt = app.coroutines.ResultCheck
