/*
 * Wraps each texture id in a QueuedFrame, keeping the array's order.
 */
package app.overlay

/** The overlay's frame slots, one QueuedFrame for each texture id it is built from. */
class QueuedFrames(textureIds: IntArray) {
    val frames = textureIds.map(::QueuedFrame)
}
