/*
 * For kind 19, builds the processor's EglHelper state once: display, context, current pbuffer,
 * program, vertex buffer, camera texture, stamp texture and framebuffer, each step needing the one
 * before. Only after every step returns does initialized turn true, so render and uploadBitmap
 * throw until then.
 */
package app.overlay

import android.opengl.GLES20

/** The overlay processor's jobs on its executor (kind 19: the GL setup, once, before any frame). */
class OverlaySetupTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                val processor = target as ToneMappingSurfaceProcessor
                val manager = processor.surfaceRenderer
                // Reset before setup, and the renderer is released only on IllegalState or
                // IllegalArgument errors before rethrowing.
                manager.reset(false)
                // reset(false) sits outside the try and throws if setup already finished, so a
                // second run leaves the live state untouched.
                try {
                    manager.initDisplay()
                    manager.initContext()
                    val surface = manager.tempSurface
                    // GL calls from here on need a current context; the pbuffer provides one
                    // before any output surface exists.
                    manager.makeCurrent(surface)
                    manager.initProgram()
                    manager.initBuffers()
                    manager.initAttributes()
                    // The stamp texture is created here and its id stored in textureId, which
                    // uploadBitmap binds and fills.
                    val textures = IntArray(1)
                    GLES20.glGenTextures(1, textures, 0)
                    val texId = textures[0]
                    manager.textureId = texId
                    GLES20.glActiveTexture(33985)
                    GLES20.glBindTexture(3553, texId)
                    // The parameters apply to the texture bound just above.
                    GLES20.glTexParameteri(3553, 10241, 9729)
                    GLES20.glTexParameteri(3553, 10240, 9729)
                    GLES20.glTexParameteri(3553, 10242, 33071)
                    GLES20.glTexParameteri(3553, 10243, 33071)
                    val framebuffers = IntArray(1)
                    GLES20.glGenFramebuffers(1, framebuffers, 0)
                    manager.framebufferId = framebuffers[0]
                } catch (e: IllegalStateException) {
                    manager.release()
                    throw e
                } catch (e: IllegalArgumentException) {
                    manager.release()
                    throw e
                }
                Thread.currentThread()
                // Set only after every setup step succeeded.
                manager.initialized.set(true)
            }
        }
    }
}
