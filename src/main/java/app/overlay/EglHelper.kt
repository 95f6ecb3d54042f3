/*
 * Owns the EGL and GL state that composites each camera frame with the stamp bitmap.
 * OverlaySetupTask runs the init methods in declaration order, each needing the one before, and
 * then sets initialized; without it, uploadBitmap and render throw. render draws into Surfaces
 * registered in outputSurfaces and makes a window surface for a placeholder entry at its first
 * frame, while unregisterOutputSurface and release destroy what was made. All GL calls need this
 * context current on the calling thread.
 */
package app.overlay

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The overlay's GL side, driven on ToneMappingSurfaceProcessor's executor: an EGL context current on
 * a 1x1 tempSurface, the camera's external input texture, the stamp bitmap's texture (textureId), and
 * a program drawing the camera frame with the stamp over it into each output surface.
 */
class EglHelper {
    /**
     * True only between a setup that finished every step and release.
     */
    val initialized = AtomicBoolean(false)
    /**
     * Each handle starts at its EGL "none" value, and release tears down only those that moved
     * away from it, so it also works after a half-done setup.
     */
    var display: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    var context: EGLContext? = EGL14.EGL_NO_CONTEXT
    var config: EGLConfig? = null
    var tempSurface: EGLSurface? = EGL14.EGL_NO_SURFACE
    var program = 0
    var vertices: FloatBuffer? = null
    var positionLocation = -1
    var texCoordLocation = -1
    var texMatrixLocation = -1
    /**
     * External texture on unit 0 that the fragment shader samples as sCamera.
     */
    var inputTextureId = 0
    /**
     * 2D texture on unit 1, sampled as sOverlay; OverlaySetupTask creates it and uploadBitmap
     * fills it.
     */
    var textureId = 0
    var framebufferId = 0
    var textureIds = IntArray(0)
    /**
     * Maps each output Surface to its EGL surface and size; render skips any Surface missing here.
     */
    val outputSurfaces = HashMap<Surface, OutputSurface>()

    /** Stands for an output surface whose EGL surface is made at its first frame. */
    val placeholderSurface by lazy { OutputSurface(EGL14.EGL_NO_SURFACE, 0, 0) }

    fun checkInitialized(expected: Boolean) {
        check(initialized.get() == expected) { if (expected) "EglHelper is not initialized" else "EglHelper is already initialized" }
    }

    /**
     * Clears the handles, the program and the map without destroying anything, while texture ids,
     * the vertex buffer and the locations keep their values. With expected false it throws once
     * setup has finished.
     */
    fun reset(expected: Boolean) {
        checkInitialized(expected)
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        config = null
        tempSurface = EGL14.EGL_NO_SURFACE
        program = 0
        outputSurfaces.clear()
    }

    fun initDisplay() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        check(display != EGL14.EGL_NO_DISPLAY) { "No EGL display" }
        val version = IntArray(2)
        // The major version lands at index 0 and the minor at 1; a failure throws
        // IllegalStateException, which setup answers with release.
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "eglInitialize failed" }
    }

    fun initContext() {
        // Asks for one 8-bit RGBA config for ES 2, for window and pbuffer surfaces, and with
        // EGL_RECORDABLE_ANDROID so its window surfaces can feed a video encoder.
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT,
            EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        check(EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) { "No EGL config" }
        config = configs[0]
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        check(context != EGL14.EGL_NO_CONTEXT) { "eglCreateContext failed" }
        // The 1x1 pbuffer keeps the context current when no window surface exists: during setup,
        // and while a window surface is destroyed.
        tempSurface = EGL14.eglCreatePbufferSurface(display, config, intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)
    }

    fun makeCurrent(surface: EGLSurface?) {
        check(EGL14.eglMakeCurrent(display, surface, surface, context)) { "eglMakeCurrent failed" }
    }

    fun initProgram() {
        // A link failure throws IllegalStateException carrying GL's log, and a shader compile
        // error surfaces here as well.
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        val linked = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        check(linked[0] == GLES20.GL_TRUE) { "Program link failed: " + GLES20.glGetProgramInfoLog(program) }
    }

    fun initBuffers() {
        // x, y, s, t of a full-screen strip.
        val quad = floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f)
        // Direct, native-order memory so GL can read it; after put its position is 16, so render
        // rewinds it.
        vertices = ByteBuffer.allocateDirect(quad.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(quad)
    }

    fun initAttributes() {
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        inputTextureId = textures[0]
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inputTextureId)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    }

    /** The stamp bitmap into textureId (texture unit 1). */
    fun uploadBitmap(bitmap: Bitmap) {
        // Each call re-specifies level 0 from the bitmap, so the next render shows the new stamp.
        checkInitialized(true)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    }

    /** Draws the input frame, the stamp over it, into surface (its EGL surface made on first use). */
    fun render(timestampNs: Long, transform: FloatArray, surface: Surface) {
        checkInitialized(true)
        var output = outputSurfaces[surface] ?: return
        // Identity test: only the shared placeholder triggers making the window surface, whose
        // size is read once and cached in the map.
        if (output === placeholderSurface) {
            val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
            val size = IntArray(2)
            // Width lands in size[0] and height in size[1], so 1920 and 1080 give a 1920x1080
            // viewport below.
            EGL14.eglQuerySurface(display, eglSurface, EGL14.EGL_WIDTH, size, 0)
            EGL14.eglQuerySurface(display, eglSurface, EGL14.EGL_HEIGHT, size, 1)
            output = OutputSurface(eglSurface, size[0], size[1])
            outputSurfaces[surface] = output
        }
        makeCurrent(output.eglSurface)
        GLES20.glViewport(0, 0, output.width, output.height)
        GLES20.glUseProgram(program)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sCamera"), 0)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sOverlay"), 1)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, transform, 0)
        val buffer = vertices!!
        buffer.position(0)
        // Stride 16 bytes is one vertex of four floats; positions start at float 0 and texture
        // coordinates at float 2 of the same buffer.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(positionLocation)
        buffer.position(2)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Set before the swap so the consumer receives this frame with the camera's timestamp.
        EGLExt.eglPresentationTimeANDROID(display, output.eglSurface, timestampNs)
        EGL14.eglSwapBuffers(display, output.eglSurface)
    }

    fun unregisterOutputSurface(surface: Surface, expected: Boolean) {
        checkInitialized(expected)
        // An unknown Surface is ignored. A real EGL surface is destroyed with tempSurface current,
        // so it is not itself the current surface, and a placeholder entry is just dropped.
        val output = outputSurfaces.remove(surface) ?: return
        if (output.eglSurface != EGL14.EGL_NO_SURFACE) {
            makeCurrent(tempSurface)
            EGL14.eglDestroySurface(display, output.eglSurface)
        }
    }

    fun release() {
        // Deletes the program while the context is current, then unbinds, destroys and terminates.
        // After a failure at eglChooseConfig, for example, context is still unset and only
        // eglTerminate runs.
        if (program != 0) GLES20.glDeleteProgram(program)
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (tempSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, tempSurface)
            if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }
        reset(initialized.get())
        initialized.set(false)
    }

    private fun shader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    companion object {
        /**
         * vOverlay flips t so the bitmap's first row, uploaded at t = 0, shows at the top of the
         * quad.
         */
        const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec4 aTexCoord;
            uniform mat4 uTexMatrix;
            varying vec2 vCamera;
            varying vec2 vOverlay;
            void main() {
                gl_Position = aPosition;
                vCamera = (uTexMatrix * aTexCoord).xy;
                vOverlay = vec2(aTexCoord.x, 1.0 - aTexCoord.y);
            }"""

        /**
         * Premultiplied-alpha blend with opaque output: a stamp pixel (0.5, 0, 0) with alpha 0.5
         * over camera (0.2, 0.4, 0.6) gives (0.6, 0.2, 0.3).
         */
        const val FRAGMENT_SHADER = """#extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES sCamera;
            uniform sampler2D sOverlay;
            varying vec2 vCamera;
            varying vec2 vOverlay;
            void main() {
                vec4 overlay = texture2D(sOverlay, vOverlay);
                gl_FragColor = vec4(texture2D(sCamera, vCamera).rgb * (1.0 - overlay.a) + overlay.rgb, 1.0);
            }"""
    }
}
