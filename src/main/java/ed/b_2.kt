/*
 * Sends tag and log calls to LogHolder.forest through the one Forest instance a. The two-argument
 * c logs the message, a colon and the error's string form as one error line.
 */
package ed

import app.log.LogHolder

/** The log forest under its obfuscated name: i() sets the next tag, a() logs at debug level, c() at error level, e() at info level. */
object b_2 {
    val a = Forest()

    class Forest {
        fun i(tag: String) = LogHolder.forest.setTag(tag)
        fun a(message: String) = LogHolder.forest.debug(message)
        fun c(message: String) = LogHolder.forest.error(message)
        fun c(message: String, error: Throwable) = LogHolder.forest.error("$message: $error")
        fun e(message: String) = LogHolder.forest.i(message)
    }
}
