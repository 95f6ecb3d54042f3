package util

object AudioStateUtil {
    fun buildMessage(prefix: String, message: String?): String = prefix + message
}
