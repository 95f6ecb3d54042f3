package R

import app.overlay.QueuedFrame

/** The overlay's frame slots, one QueuedFrame for each texture id it is built from. */
class q_2(textureIds: IntArray) {
    val frames = textureIds.map(::QueuedFrame)
}
