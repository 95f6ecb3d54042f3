/*
 * Wraps an ExecutorService and forwards every call unchanged to the delegate, except execute,
 * which catches a RejectedExecutionException and logs it instead of throwing. A task that the
 * delegate refuses through execute, for example after shutdown, is dropped without running and
 * without the caller being told. The submit, invokeAll and invokeAny overloads call the delegate
 * directly, so their rejections still reach the caller.
 */
package app.overlay

import ed.b_2

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class FailSafeExecutor(private val delegate: ExecutorService) : ExecutorService {
    override fun <T: Any?> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> =
        delegate.invokeAll(tasks)

    override fun <T: Any?> invokeAny(tasks: MutableCollection<out Callable<T>>): T =
        delegate.invokeAny(tasks)

    override fun <T: Any?> submit(task: Callable<T>): Future<T> =
        delegate.submit(task)

    override fun <T: Any?> invokeAll(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): MutableList<Future<T>> = delegate.invokeAll(tasks, timeout, unit)

    override fun <T: Any?> invokeAny(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): T = delegate.invokeAny(tasks, timeout, unit)

    override fun <T: Any?> submit(task: Runnable, result: T): Future<T> =
        delegate.submit(task, result)

    /**
     * Goes straight to delegate.submit rather than through execute, so a rejection here is not
     * caught.
     */
    override fun submit(task: Runnable): Future<*> =
        delegate.submit(task)

    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean =
        delegate.awaitTermination(timeout, unit)

    // Rejected tasks are logged instead of propagating the exception.
    override fun execute(runnable: Runnable) {
        try {
            // Only RejectedExecutionException is caught, so any other exception from the delegate
            // still propagates to the caller.
            delegate.execute(runnable)
        } catch (e: RejectedExecutionException) {
            val logger = b_2.a
            logger.i("FailSafeExecutor")
            logger.c("FailSafeExecutor rejected execution", e)
        }
    }

    override fun isShutdown(): Boolean = delegate.isShutdown

    override fun isTerminated(): Boolean =
        delegate.isTerminated

    override fun shutdown() =
        delegate.shutdown()

    override fun shutdownNow(): MutableList<Runnable> =
        delegate.shutdownNow()

}
