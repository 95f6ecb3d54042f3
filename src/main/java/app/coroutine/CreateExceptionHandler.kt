package app.coroutine

import app.base.BaseViewModel

/** BaseViewModel's coroutine exception handler, under the import the photo edit's jobs use. */
fun createExceptionHandler(onError: (Throwable) -> Unit) = BaseViewModel.createExceptionHandler(onError)
