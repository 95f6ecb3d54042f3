package util.random

import java.util.Random

/**
 * Random generator backed by a per-thread [Random] instance.
 */
internal class ThreadLocalRandomProvider : PlatformRandomBase() {
    val randomHolder = RandomThreadLocal(0)

    /**
     * Returns the calling thread's own Random as held by randomHolder.
     */
    override fun impl(): Random = randomHolder.get()
}
