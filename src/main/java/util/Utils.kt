package util

/** The clock the permission manager stamps its requests with. */
object Utils {
    fun timestamp(): Long = System.nanoTime()
}
