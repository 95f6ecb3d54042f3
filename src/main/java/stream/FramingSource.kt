/*
 * Serves the bytes buffered for one stream. It reads under the connection's monitor and loops
 * until data arrives, the stream finishes, or an error code is recorded. Each read adds to
 * connection.c. Once the bytes read past connection.d reach half of connection.b.t.a(), that count
 * goes to connection.b.j and d catches up to c. close drops buffered bytes, wakes waiters and
 * reports how many were dropped.
 */
package stream

import Uc.A_2
import Uc.F_2
import Uc.b_2
import bd.J_2
import bd.L_2
import bd.h_2
import java.io.IOException

/** A source that reads the bytes received on a stream. */
class FramingSource(
    val connection: A_2,
    val streamId: Long,
    var finished: Boolean,
) : J_2 {
    val spareBuffer = h_2()
    /**
     * Holds received bytes not yet read, and its c field is their count.
     */
    val buffer = h_2()
    var closed = false

    override fun close() {
        var bytesDiscarded = -1L
        synchronized(connection) {
            closed = true
            // The count is taken before the buffer is cleared, while the lock is held.
            bytesDiscarded = buffer.c
            buffer.a()
            (connection as Object).notifyAll()
        }
        // connection.b.f is called outside the lock, and only when bytes were actually discarded.
        if (bytesDiscarded > 0L) {
            connection.b.f(bytesDiscarded)
        }
        connection.a()
    }

    override fun read(sink: h_2, byteCount: Long): Long {
        // A negative count throws IllegalArgumentException, while zero is allowed.
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        while (true) {
            var errorExcept: IOException? = null
            var read = -1L
            var waitAgain = false
            synchronized(connection) {
                // k.h() here and k.n() in the finally block bracket the whole body, even when it
                // throws.
                connection.k.h()
                try {
                    val currentErrorCode: b_2?
                    synchronized(connection) { currentErrorCode = connection.m }
                    // The error applies only while the stream is not finished, and connection.n is
                    // preferred over building an F_2 from the code.
                    if (currentErrorCode != null && !finished) {
                        errorExcept =
                            connection.n ?: F_2(
                                synchronized(connection) { connection.m!! }
                            )
                    } else {
                        errorExcept = null
                    }
                    // The closed check comes after the error check, so a closed stream throws
                    // "stream closed" even when an error code is recorded.
                    if (closed) {
                        throw IOException("stream closed")
                    }
                    val readBuffer = buffer
                    if (readBuffer.c > 0L) {
                        // At most the buffered amount is read, so a request for 8192 bytes with
                        // 100 buffered returns 100.
                        read = readBuffer.read(sink, minOf(byteCount, readBuffer.c))
                        connection.c += read
                        val unacknowledgedBytesRead = connection.c - connection.d
                        // With connection.b.t.a() at 65535 the threshold is 32767. No count is
                        // passed on while an error is pending.
                        if (errorExcept == null &&
                            unacknowledgedBytesRead >= connection.b.t.a() / 2) {
                            connection.b.j(connection.a, unacknowledgedBytesRead)
                            connection.d = connection.c
                        }
                    } else {
                        if (!finished && errorExcept == null) {
                            // Nothing buffered yet: wait for more data and try again.
                            connection.k()
                            waitAgain = true
                        }
                        read = -1L
                    }
                } finally {
                    connection.k.n()
                }
            }
            // After waiting, the loop reruns so the buffer, the error and the closed flag are read
            // again.
            if (waitAgain) {
                continue
            }
            if (read != -1L) {
                return read
            }
            // The error is thrown only when nothing was read, so bytes buffered before the error
            // are still returned first.
            errorExcept?.let { throw it }
            return -1L
        }
    }

    /**
     * Returns the same object that read brackets and waits through.
     */
    override fun timeout(): L_2 = connection.k
}
