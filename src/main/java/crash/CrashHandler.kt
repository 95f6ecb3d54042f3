/*
 * Wraps the previous default uncaught-exception handler: on a crash it checks the exception and
 * its causes for a frame accepted by StackFilter, logs and sends at most one report, then passes
 * the crash on.
 */
package crash

import crashlog.CrashLogger
import crashreport.CrashReporter
import reporting.CrashReportType
import stackfilter.StackFilter

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Walk the cause chain and report the crash once any frame matches the filter
        var throwable: Throwable? = exception
        var prevThrowable: Throwable? = null
        while (throwable != null && throwable !== prevThrowable) {
            val isTargetCrash = throwable.stackTrace.any { element ->
                StackFilter.matches(element)
            }
            if (isTargetCrash) {
                // Logs and reports the top exception, not the cause that matched.
                CrashLogger.log(exception)
                CrashReporter.createReport(exception, CrashReportType.CrashReport)
                    .send()
                break
            }
            prevThrowable = throwable
            throwable = throwable.cause
        }

        // Runs whether or not a report was sent; a null handler ends the chain here.
        defaultHandler?.uncaughtException(thread, exception)
    }

    companion object {
        var instance: CrashHandler? = null
    }
}
