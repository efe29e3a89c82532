// Stands in for the phone's camera device (the lenses and their Camera2 driver), which a JVM has not.
// The real CameraX library runs on it: the manifest names StandInCameraConfig as CameraX's default
// configuration. Two lenses, back "0" and front "1", each with a 1280x960 sensor. The preview gets a
// plain grey frame once its surface is ready; a still capture is a plain grey JPEG, which CameraX then
// writes into the file that the code asks for. Torch, focus and exposure are kept as plain state.
package stubs.camera

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO

private val SENSOR = Size(1280, 960)

/** Named in the manifest as CameraX's default configuration provider. */
class StandInCameraConfig : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { context -> StandInUseCaseConfigFactory(context) }
        .build()
}

class StandInCameraFactory : CameraFactory {
    private val cameras = linkedMapOf(
        "0" to StandInCamera("0", CameraSelector.LENS_FACING_BACK),
        "1" to StandInCamera("1", CameraSelector.LENS_FACING_FRONT)
    )
    private val coordinator = object : CameraCoordinator {
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun setCameraOperatingMode(mode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun init(cameraRepository: CameraRepository) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
    override fun getAvailableCameraIds(): Set<String> = cameras.keys
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    override fun getCameraManager(): Any? = null
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.create(it) })
}

/** Every use case gets the first of the sizes that CameraX found fitting for it. */
class StandInSurfaceManager : CameraDeviceSurfaceManager {
    /**
     * Every stream is classed as PREVIEW size whatever its size, unlike Camera2, which sorts sizes
     * into several classes.
     */
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
    ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    override fun onCamerasUpdated(cameraIds: List<String>) {}

    /**
     * A use case with no fitting size is given the 1280x960 sensor size.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean,
        isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { StreamSpec.builder(it.value.firstOrNull() ?: SENSOR).build() },
        emptyMap(), 30
    )
}

/** CameraX's own defaults, with still captures read from the stand-in sensor instead of an ImageReader. */
class StandInUseCaseConfigFactory(context: Context) : UseCaseConfigFactory {
    private val defaults = Camera2UseCaseConfigFactory(context)

    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config? {
        val config = defaults.getConfig(captureType, captureMode)
        if (captureType != UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            return config
        }
        // The reader provider ignores the format and image-count arguments and sizes each
        // StillReader from the width and height it is given.
        return MutableOptionsBundle.from(config!!).apply {
            insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, _, _, _ -> StillReader(w, h) })
        }
    }
}

class StandInCamera(id: String, lensFacing: Int) : CameraInternal {
    /**
     * Starts CLOSED and jumps straight between CLOSED and OPEN, with none of the OPENING or
     * CLOSING states a Camera2 camera posts.
     */
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val control = StandInCameraControl()
    private val info = StandInCameraInfo(id, lensFacing, control)

    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): Observable<CameraInternal.State> = state
    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}

    /** The use cases' session starts at once; the preview's surface, once ready, shows one plain frame. */
    override fun attachUseCases(useCases: Collection<UseCase>) {
        useCases.forEach { it.onSessionStart() }
        useCases.flatMap { it.sessionConfig.surfaces }.forEach { deferrable ->
            val future = deferrable.surface
            future.addListener({
                // A surface whose future fails or gives null is skipped.
                val surface = runCatching { future.get() }.getOrNull() ?: return@addListener
                // Surfaces of open StillReaders are left alone, so still readers get frames only
                // through expose.
                if (surface.isValid && StillReader.open.none { it.surface == surface }) {
                    // A failed lock or post is swallowed, which leaves that surface blank.
                    runCatching { surface.lockCanvas(null).let { it.drawColor(Color.GRAY); surface.unlockCanvasAndPost(it) } }
                }
            }, Runnable::run)
        }
    }
}

class StandInCameraInfo(private val id: String, private val lensFacing: Int, private val control: StandInCameraControl) : CameraInfoInternal {
    override fun getCameraId() = id
    override fun getLensFacing() = lensFacing
    override fun getSensorRotationDegrees() = getSensorRotationDegrees(Surface.ROTATION_0)
    /**
     * Fixed at 90 for every rotation, unlike Camera2, which derives it from the sensor
     * orientation, the lens facing and the given rotation.
     */
    override fun getSensorRotationDegrees(relativeRotation: Int) = 90
    override fun hasFlashUnit() = true
    override fun getTorchState(): LiveData<Int> = control.torch
    /**
     * Zoom stays at 1x; setZoomRatio and setLinearZoom below accept anything and change nothing.
     */
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
    override fun getExposureState(): ExposureState = control.exposure
    /**
     * Always OPEN, whatever the camera's own state is.
     */
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType() = "stand-in"
    /**
     * Returns this object, not Camera2's CameraCharacteristics.
     */
    override fun getCameraCharacteristics(): Any = this
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks() = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase() = Timebase.UPTIME
    override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
    override fun getSupportedResolutions(format: Int) = listOf(SENSOR, Size(640, 480), Size(320, 240))
    override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
    override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported() = false
    override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
    override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
    override fun getSensorRect() = Rect(0, 0, SENSOR.width, SENSOR.height)
    override fun isPreviewStabilizationSupported() = false
    override fun isVideoStabilizationSupported() = false
    override fun isUseCaseCombinationSupported(useCases: List<UseCase>, cameraMode: Int, allowFeatureCombinationResolutions: Boolean, cameraConfig: CameraConfig) = true
}

class StandInCameraControl : CameraControlInternal {
    val torch = MutableLiveData(TorchState.OFF)
    val exposure = Exposure()

    class Exposure : ExposureState {
        var index = 0
        override fun getExposureCompensationIndex() = index
        override fun getExposureCompensationRange() = Range(-6, 6)
        override fun getExposureCompensationStep() = Rational(1, 3)
        override fun isExposureCompensationSupported() = true
    }

    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var interop: Config = MutableOptionsBundle.create()

    override fun enableTorch(torch: Boolean): ListenableFuture<Void> {
        this.torch.postValue(if (torch) TorchState.ON else TorchState.OFF)
        return Futures.immediateFuture(null)
    }
    /**
     * Reports focus as successful at once, without metering.
     */
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult.create(true))
    override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    /**
     * Stores any index; Camera2 fails the future for an index outside the reported range, here -6
     * to 6.
     */
    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> {
        exposure.index = value
        return Futures.immediateFuture(value)
    }
    override fun getFlashMode() = flashMode
    override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
    override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
    override fun clearZslConfig() {}
    override fun setZslDisabledByUserCaseConfig(disabled: Boolean) {}
    override fun isZslDisabledByByUserCaseConfig() = true
    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
    override fun addInteropConfig(config: Config) { interop = config }
    override fun clearInteropConfig() { interop = MutableOptionsBundle.create() }
    override fun getInteropConfig() = interop

    /** Each still capture request exposes one plain frame into the reader that the request targets. */
    override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
        for (config in captureConfigs) {
            val surfaces = config.surfaces.map { it.surface.get() }
            // Only readers among the request's targets get a frame; a request aimed at no open
            // reader yields no image.
            StillReader.open.filter { it.surface in surfaces }.forEach { it.expose() }
        }
        return Futures.immediateFuture(captureConfigs.map { null })
    }
}

/** The stand-in sensor's still output: a queue of plain JPEG frames. */
class StillReader(private val w: Int, private val h: Int) : ImageReaderProxy {
    companion object {
        /**
         * Holds the readers that have been created and not yet closed; attachUseCases and
         * submitStillCaptureRequests look them up here by surface.
         */
        val open = mutableListOf<StillReader>()
    }

    private val frames = ArrayDeque<ImageProxy>()
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null
    private val readerSurface = Surface(SurfaceTexture(0))

    init {
        open += this
    }

    fun expose() {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color.GRAY
        g.fillRect(0, 0, w, h)
        g.dispose()
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        synchronized(frames) { frames.addLast(JpegFrame(jpeg, w, h)) }
        // With no listener the frame waits in the queue for an acquire call.
        val l = listener ?: return
        executor?.execute { l.onImageAvailable(this) }
    }

    /**
     * Returns the newest frame and drops the older ones; an empty queue gives null.
     */
    override fun acquireLatestImage(): ImageProxy? = synchronized(frames) { frames.removeLastOrNull().also { frames.clear() } }
    override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.removeFirstOrNull() }
    override fun close() { open -= this; readerSurface.release() }
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getImageFormat() = ImageFormat.JPEG
    /**
     * Reported as 4, though the queue holds any number of frames.
     */
    override fun getMaxImages() = 4
    override fun getSurface(): Surface = readerSurface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() {
        listener = null
        executor = null
    }
}

private class JpegFrame(private val jpeg: ByteArray, private val w: Int, private val h: Int) : ImageProxy {
    private var crop = Rect(0, 0, w, h)
    private val info: ImageInfo = ImmutableImageInfo.create(androidx.camera.core.impl.TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
    private val plane = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
    }

    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
    override fun getFormat() = ImageFormat.JPEG
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes() = arrayOf(plane)
    override fun getImageInfo() = info
    override fun getImage(): android.media.Image? = null
}
