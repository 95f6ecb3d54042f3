/*
 * Pairs a texture id with the timestamp, transform and surface of the frame queued on it. fill
 * loads a frame and reset empties it again, with a Long.MIN_VALUE timestamp marking the empty
 * state.
 */
package app.overlay

import android.view.Surface
import util.ComposeRecomposer

class QueuedFrame(val textureId: Int) {
    var transform: FloatArray? = null
    var timestampNs = Long.MIN_VALUE
    var surface: Surface? = null

    val isUnset: Boolean get() = timestampNs == Long.MIN_VALUE

    /**
     * Keeps the caller's transform array itself, not a copy, so later writes to that array show up
     * here.
     */
    fun fill(timestampNs: Long, transform: FloatArray, surface: Surface) {
        this.timestampNs = timestampNs
        this.transform = transform
        this.surface = surface
    }

    fun reset() {
        timestampNs = Long.MIN_VALUE
        transform = null
        surface = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires an exact class match, so a subclass instance never equals a QueuedFrame.
        if (QueuedFrame::class.java != other?.javaClass) {
            return false
        }

        val queuedFrame = other as QueuedFrame
        // Surface is left out here, as in hashCode, and two null transforms compare equal.
        return textureId == queuedFrame.textureId &&
                timestampNs == queuedFrame.timestampNs &&
                transform.contentEquals(queuedFrame.transform)
    }

    override fun hashCode(): Int {
        val result = textureId.hashCode() * 31
        return ComposeRecomposer.mixHash(result, 31, timestampNs) + transform.contentHashCode()
    }

    override fun toString(): String {
        return "QueuedFrame(textureId=$textureId, timestampNs=$timestampNs, transform=${transform.contentToString()}, surface=$surface)"
    }
}
