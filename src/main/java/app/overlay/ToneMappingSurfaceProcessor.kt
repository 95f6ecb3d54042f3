package app.overlay

import B.O_2
import B.U_2
import B.W_2
import C.i_2
import C.m_2
import R.q_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.SurfaceRequest
import util.ComposeRecomposer
import java.util.concurrent.Executors

/**
 * Camera frames arrive on the handler thread and are forwarded to the single-thread executor, so
 * per-frame handling runs in order on one thread.
 */
class ToneMappingSurfaceProcessor : SurfaceProcessor, SurfaceTexture.OnFrameAvailableListener {
    var outputPair: Pair<SurfaceOutput, Surface>? = null
    var bufferSize: Size? = null
    val handler: Handler
    val surfaceRenderer = EglHelper()
    val executor: FailSafeExecutor
    var canvas: Canvas? = null
    var previewBitmap: Bitmap? = null
    var cropInfo: SurfaceRequest.TransformationInfo? = null
    var frameCallback: ((DrawRequest) -> Unit)? = null
    var textureWrapper: q_2? = null
    /**
     * Sixteen floats hold a 4x4 matrix, the size SurfaceTexture.getTransformMatrix fills.
     */
    val surfaceTransform = FloatArray(16)
    val tempMatrix = FloatArray(16)

    init {
        val handlerThread = HandlerThread("ToneMappingSurfaceProcessor")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        executor = FailSafeExecutor(singleThreadExecutor)
        executor.execute(U_2(this, 19))
    }

    fun deliverFrame() {
        val callback = frameCallback
        // Until a callback, canvas and crop info are all set, no frame is drawn or uploaded.
        // previewBitmap is non-null whenever canvas is, since the canvas wraps it.
        if (callback == null || canvas == null || cropInfo == null) {
            return
        }

        val frame = createFrameInput()
        ComposeRecomposer.MessageFrameMapper(callback.invoke(frame))
        surfaceRenderer.uploadBitmap(previewBitmap!!)
    }

    fun createFrameInput(): DrawRequest {
        return DrawRequest(
            canvas!!,
            bufferSize!!,
            cropInfo!!.cropRect,
            cropInfo!!.sensorToBufferTransform,
            cropInfo!!.rotationDegrees
        )
    }

    override fun onInputSurface(surfaceRequest: SurfaceRequest) {
        val resolutionSize = surfaceRequest.resolution
        bufferSize = resolutionSize
        surfaceRenderer.checkInitialized(true)
        val textureId = surfaceRenderer.inputTextureId
        val surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture.setDefaultBufferSize(resolutionSize.width, resolutionSize.height)
        val surface = Surface(surfaceTexture)

        surfaceRequest.provideSurface(surface, executor, i_2(1, surfaceTexture, surface))
        // The listener fires on the handler thread; onFrameAvailable only hands the texture to the
        // executor.
        surfaceTexture.setOnFrameAvailableListener(this, handler)
        surfaceRequest.setTransformationInfoListener(executor, O_2(this, 19))

        val width = resolutionSize.width
        val height = resolutionSize.height
        val eglHelper = surfaceRenderer
        // The bitmap is rebuilt only when the size changes. A fresh one is cleared to transparent,
        // drawn once and uploaded, so the first output never shows stale pixels.
        if (previewBitmap == null || previewBitmap!!.width != width || previewBitmap!!.height != height) {
            previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(previewBitmap!!)
            canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            deliverFrame()
            surfaceRenderer.uploadBitmap(previewBitmap!!)
        }

        val textures = eglHelper.textureIds
        // Old texture names are deleted and the array emptied before checkInitialized runs again;
        // the ids it leaves are then wrapped.
        if (textures.isNotEmpty()) {
            GLES20.glDeleteTextures(textures.size, textures, 0)
        }
        eglHelper.textureIds = IntArray(0)
        eglHelper.checkInitialized(true)
        textureWrapper = q_2(eglHelper.textureIds)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        executor.execute(W_2(27, this, surfaceTexture))
    }

    override fun onOutputSurface(surfaceOutput: SurfaceOutput) {
        val surface =
            surfaceOutput.getSurface(executor, m_2(surfaceOutput, 2))
        // The previous output surface is unregistered before the new one is added, so only one
        // output is held at a time.
        if (outputPair != null) {
            val second = outputPair!!.second
            val eglHelper = surfaceRenderer
            eglHelper.checkInitialized(true)
            eglHelper.unregisterOutputSurface(second, true)
        }

        val eglHelper2 = surfaceRenderer
        eglHelper2.checkInitialized(true)
        val outputSurfaces = eglHelper2.outputSurfaces
        // An existing entry for this surface is kept; only an unseen surface gets the placeholder.
        if (!outputSurfaces.containsKey(surface as Surface)) {
            val placeholder = eglHelper2.placeholderSurface
            outputSurfaces[surface] = placeholder
        }

        outputPair = Pair(surfaceOutput, surface)
    }
}
