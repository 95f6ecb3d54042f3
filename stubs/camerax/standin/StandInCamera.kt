// Stand-in for a camera device: a CameraX backend (the role camera-camera2 plays on a phone) for
// hosts with no camera (Robolectric's camera2 has none). The manifest names it where camera-camera2
// names its own (MetadataHolderService's DEFAULT_CONFIG_PROVIDER). It offers a back camera ("0",
// with a flash) and a front one ("1"), their rotation, sizes and zoom. A still capture hands
// ImageCapture one plain placeholder JPEG through the image reader its use-case defaults provide,
// so CameraX itself writes the file; the preview gets no frames.
package camerax.standin

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** The backend's configuration: its cameras, their stream sizes and the use cases' defaults. */
class StandInCameraConfig : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { StandInUseCaseConfigFactory() }
        .build()
}

class StandInCameraFactory : CameraFactory {
    private val cameras = mapOf(
        "0" to StandInCamera("0", CameraSelector.LENS_FACING_BACK),
        "1" to StandInCamera("1", CameraSelector.LENS_FACING_FRONT),
    )
    private val presence = LiveDataObservable<List<androidx.camera.core.CameraIdentifier>>().apply {
        postValue(cameras.keys.map { androidx.camera.core.CameraIdentifier.create(it) })
    }

    override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
    override fun getAvailableCameraIds(): Set<String> = cameras.keys
    override fun getCameraCoordinator(): CameraCoordinator = StandInCoordinator()
    /**
     * Returns no camera manager, whereas camera-camera2's factory returns its wrapper of the
     * platform CameraManager.
     */
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource() = presence
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

/** One camera at a time: no concurrent pairs. */
class StandInCoordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
    override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode() = mode
    override fun setCameraOperatingMode(cameraOperatingMode: Int) {
        mode = cameraOperatingMode
    }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun shutdown() {}
    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** A camera: open while use cases are attached; still captures come from its control. */
class StandInCamera(id: String, lensFacing: Int) : CameraInternal {
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val info = StandInCameraInfo(id, lensFacing)
    private val control = StandInCameraControl()
    private val attached = mutableSetOf<UseCase>()

    /**
     * The state jumps straight between CLOSED and OPEN, without the OPENING and PENDING_OPEN steps
     * that camera-camera2's camera posts.
     */
    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState() = state
    override fun attachUseCases(useCases: Collection<UseCase>) {
        // A use case that can't start on this host (video finds no encoder in Robolectric's codec
        // list unless one is added) is left out; the others run.
        for (useCase in useCases.filter(attached::add)) {
            try {
                useCase.onCameraControlReady()
                useCase.onSessionStart()
            } catch (e: RuntimeException) {
                attached.remove(useCase)
                android.util.Log.w("StandInCamera", "$useCase not started: $e")
            }
        }
        open()
    }
    override fun detachUseCases(useCases: Collection<UseCase>) {
        useCases.filter(attached::remove).forEach { it.onSessionStop() }
        if (attached.isEmpty()) close()
    }
    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}
}

class StandInCameraInfo(private val id: String, private val lens: Int) : CameraInfoInternal {
    private val sizes = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))

    override fun getCameraId() = id
    override fun getLensFacing() = lens
    override fun getSensorRotationDegrees() = getSensorRotationDegrees(Surface.ROTATION_0)
    /**
     * The argument is ignored: back is always 90 and front 270, whereas camera-camera2 combines
     * the sensor orientation with the rotation it is given.
     */
    override fun getSensorRotationDegrees(relativeRotation: Int) = if (lens == CameraSelector.LENS_FACING_BACK) 90 else 270
    override fun hasFlashUnit() = lens == CameraSelector.LENS_FACING_BACK
    /**
     * Torch always reads 0, off. enableTorch below completes without changing it, unlike CameraX,
     * where the torch state follows the request.
     */
    override fun getTorchState(): LiveData<Int> = MutableLiveData(0)
    /**
     * Zoom stays at ratio 1 within 1 to 4, in a new LiveData on each call. setZoomRatio and
     * setLinearZoom complete at once and never change it, unlike CameraX, whose zoom state follows
     * them.
     */
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 4f, 1f, 0f))
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        // Compensation is reported as unsupported, with range 0..0. Even so,
        // setExposureCompensationIndex completes with the value asked, where CameraX fails such a
        // request.
        override fun getExposureCompensationRange() = Range(0, 0)
        override fun getExposureCompensationStep() = Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }
    /**
     * Always OPEN, even while the camera's own state is CLOSED.
     */
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
    override fun getCameraSelector(): CameraSelector = CameraSelector.Builder().requireLensFacing(lens).build()
    /**
     * Returns the info object itself, not the platform CameraCharacteristics that camera-camera2
     * returns.
     */
    override fun getCameraCharacteristics(): Any = this
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks() = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = StandInEncoderProfiles
    override fun getTimebase() = Timebase.UPTIME
    override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888)
    override fun getSupportedResolutions(format: Int) = sizes
    override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
    override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported() = false
    override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
    override fun getSensorRect() = Rect(0, 0, 1920, 1080)
    override fun isPreviewStabilizationSupported() = false
    override fun isVideoStabilizationSupported() = false
}

/** Video qualities: 480p and 720p, H.264 with AAC mono, in MPEG-4 (HIGH is 720p, LOW 480p). */
object StandInEncoderProfiles : EncoderProfilesProvider {
    private fun size(quality: Int) = when (quality) {
        CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_HIGH -> Size(1280, 720)
        CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_LOW -> Size(640, 480)
        else -> null
    }

    override fun hasProfile(quality: Int) = size(quality) != null

    override fun getAll(quality: Int): EncoderProfilesProxy? {
        val size = size(quality) ?: return null
        val video = EncoderProfilesProxy.VideoProfileProxy.create(
            MediaRecorder.VideoEncoder.H264, "video/avc", 2_000_000, 30, size.width, size.height, -1, 8, 1, 0,
        )
        val audio = EncoderProfilesProxy.AudioProfileProxy.create(MediaRecorder.AudioEncoder.AAC, "audio/mp4a-latm", 96_000, 44_100, 1, -1)
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(60, MediaRecorder.OutputFormat.MPEG_4, listOf(audio), listOf(video))
    }
}

/** Flash, zoom and focus are accepted; a still capture request gets the placeholder JPEG. */
class StandInCameraControl : CameraControlInternal {
    private var flash = 0
    override fun getFlashMode() = flash
    override fun setFlashMode(flashMode: Int) {
        flash = flashMode
    }
    override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
    override fun clearZslConfig() {}
    override fun setZslDisabledByUserCaseConfig(disabled: Boolean) {}
    override fun isZslDisabledByByUserCaseConfig() = true
    /**
     * No frame is captured. Each request has the newest reader queue the placeholder JPEG between
     * the started and completed callbacks, and completion carries an empty capture result. If no
     * reader exists yet, no image arrives, but the future still succeeds.
     */
    override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
        for (config in captureConfigs) {
            config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
            StandInImageReader.latest?.deliver(config.tagBundle)
            config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
        }
        return Futures.immediateFuture(captureConfigs.map { null })
    }
    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
    override fun addInteropConfig(config: Config) {}
    override fun clearInteropConfig() {}
    override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
    override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult.emptyInstance())
    override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(value)
}

/** Every stream gets the first size its use case supports. */
class StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun onCamerasUpdated(cameraIds: List<String>) {}

    override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase): SurfaceConfig =
        SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    /**
     * Each new use case gets the first size in its list (640x480 if the list is empty) and 30 fps.
     * There is no check that the streams fit together, as camera-camera2's supported-combination
     * tables require.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) -> StreamSpec.builder(sizes.firstOrNull() ?: Size(640, 480)).build() },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        30,
    )
}

/** The use cases' defaults: empty session and request options, and for ImageCapture its image reader. */
class StandInUseCaseConfigFactory : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config {
        val options = MutableOptionsBundle.create()
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.Builder().build())
        if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, format, max, _ -> StandInImageReader(w, h, format, max) })
        }
        return OptionsBundle.from(options)
    }
}

/** The still-capture reader: each capture request puts the placeholder JPEG, tagged as asked, into it. */
class StandInImageReader(private val width: Int, private val height: Int, private val format: Int, private val max: Int) : ImageReaderProxy {
    private val images = ArrayDeque<ImageProxy>()
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null
    private val surface = Surface(SurfaceTexture(0))

    init {
        latest = this
    }

    /**
     * The queue grows without bound: maxImages is only reported and never enforced, as a platform
     * ImageReader enforces it when too many images are held.
     */
    fun deliver(tags: TagBundle) {
        images.addLast(PlaceholderImage(tags))
        val l = listener ?: return
        executor?.execute { l.onImageAvailable(this) }
    }

    override fun acquireLatestImage(): ImageProxy? {
        val last = images.removeLastOrNull()
        while (images.isNotEmpty()) images.removeFirst().close()
        return last
    }
    override fun acquireNextImage(): ImageProxy? = images.removeFirstOrNull()
    override fun close() {
        if (latest === this) latest = null
        surface.release()
    }
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = max
    override fun getSurface() = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() {
        listener = null
    }

    companion object {
        /** The reader of the bound ImageCapture. */
        var latest: StandInImageReader? = null
    }
}

/** The placeholder photo: a 64x48 solid blue-grey JPEG. */
class PlaceholderImage(private val tags: TagBundle) : ImageProxy {
    private var crop = Rect(0, 0, 64, 48)
    private val bytes = ByteBuffer.wrap(JPEG)
    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) {
        crop = rect ?: Rect(0, 0, 64, 48)
    }
    override fun getFormat() = ImageFormat.JPEG
    override fun getHeight() = 48
    override fun getWidth() = 64
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = bytes
    })
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle() = tags
        // Each call gives a new System.nanoTime(), whereas a real frame's timestamp stays fixed.
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    override fun getImage(): android.media.Image? = null

    companion object {
        private val JPEG = "ffd8ffe000104a46494600010200000100010000ffdb0043001b12141714111b1716171e1c1b2028432b28252528523a3e3043615566645f555d5c6b7899826b7191735c5d85b687919ea3acadac6780bccabba7c899a8aca5ffdb0043011c1e1e2823284e2b2b4ea56e5d6ea5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5ffc00011080030004003012200021101031101ffc4001f0000010501010101010100000000000000000102030405060708090a0bffc400b5100002010303020403050504040000017d01020300041105122131410613516107227114328191a1082342b1c11552d1f02433627282090a161718191a25262728292a3435363738393a434445464748494a535455565758595a636465666768696a737475767778797a838485868788898a92939495969798999aa2a3a4a5a6a7a8a9aab2b3b4b5b6b7b8b9bac2c3c4c5c6c7c8c9cad2d3d4d5d6d7d8d9dae1e2e3e4e5e6e7e8e9eaf1f2f3f4f5f6f7f8f9faffc4001f0100030101010101010101010000000000000102030405060708090a0bffc400b51100020102040403040705040400010277000102031104052131061241510761711322328108144291a1b1c109233352f0156272d10a162434e125f11718191a262728292a35363738393a434445464748494a535455565758595a636465666768696a737475767778797a82838485868788898a92939495969798999aa2a3a4a5a6a7a8a9aab2b3b4b5b6b7b8b9bac2c3c4c5c6c7c8c9cad2d3d4d5d6d7d8d9dae2e3e4e5e6e7e8e9eaf2f3f4f5f6f7f8f9faffda000c03010002110311003f00651451566414514500145145001451450014514500145145001451450014514500145145001451450014514500145145007fffd9".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
