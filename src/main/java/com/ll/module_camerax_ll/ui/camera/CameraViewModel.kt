/*
 * Drives a CameraX still camera and exposes its settings and progress as flows for the UI to
 * observe. initializeCamera must finish first, because it fills the lateinit cameraProvider that
 * startPreview uses. startPreview builds a viewport from the current ratio and binds the preview
 * and imageCapture use cases to the chosen lens, flash mode and lifecycle. switchCamera,
 * changeRatioSize and changeFlashState only change stored state and emit NOT_READY with
 * CaptureNotReady; the changes reach the camera when startPreview runs again. capturePhoto saves a
 * JPEG to the cache directory, and processUri may redraw it with a watermark before
 * CaptureFinished carries the resulting file.
 */
package com.ll.module_camerax_ll.ui.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.util.Rational
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.AspectRatio.RATIO_16_9
import androidx.camera.core.AspectRatio.RATIO_4_3
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.children
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.ll.module_camerax_ll.R
import com.ll.module_camerax_ll.model.AuxiliaryLineState
import com.ll.module_camerax_ll.model.CameraSize
import com.ll.module_camerax_ll.model.CameraState
import com.ll.module_camerax_ll.model.CameraUiAction
import com.ll.module_camerax_ll.model.CameraUiState
import com.ll.module_camerax_ll.model.CaptureState
import com.ll.module_camerax_ll.model.CountTimeState
import com.ll.module_camerax_ll.model.FlashState
import com.ll.module_camerax_ll.model.RatioState
import com.ll.module_camerax_ll.model.WaterState
import com.ll.module_camerax_ll.utils.FileUtil
import com.ll.module_camerax_ll.utils.ImageUtil
import com.ll.module_camerax_ll.view.CameraFocusView
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class CameraViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set on each successful bind in startPreview; stays null until the first bind.
     */
    var camera: Camera? = null
        private set

    /**
     * Assigned only inside the coroutine in initializeCamera, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * These defaults are used until changeRatioSize swaps in new instances, which take effect only
     * on the next startPreview bind.
     */
    var preview: Preview = Preview.Builder().setTargetAspectRatio(RATIO_4_3).build()
        private set
    var imageCapture: ImageCapture =
        ImageCapture.Builder().setTargetResolution(Size(1290, 960)).build()
        private set

    /**
     * Width-to-height ratio handed to the ViewPort in startPreview; changeRatioSize sets it, for
     * example to 9:16 or 1:1.
     */
    private var rational = Rational(3, 4)
    private val scaleType = ViewPort.FILL_CENTER

    private val _cameraUiState: MutableStateFlow<CameraUiState> =
        MutableStateFlow(CameraUiState())
    private val _captureUiState: MutableStateFlow<CaptureState> =
        MutableStateFlow(CaptureState.CaptureNotReady)

    private val _auxiliaryLineState: MutableStateFlow<AuxiliaryLineState> =
        MutableStateFlow(AuxiliaryLineState.None)
    private val _waterState: MutableStateFlow<WaterState> =
        MutableStateFlow(WaterState.None)
    private val _countTimeState: MutableStateFlow<CountTimeState> =
        MutableStateFlow(CountTimeState.None)
    /**
     * Watermark image drawn onto saved photos by processUri; while it is null, photos are returned
     * unchanged.
     */
    val waterBitmap = MutableStateFlow<Bitmap?>(null)

    val cameraUiState: Flow<CameraUiState> = _cameraUiState
    val captureUiState: Flow<CaptureState> = _captureUiState
    val auxiliaryLineState: Flow<AuxiliaryLineState> = _auxiliaryLineState
    val waterState: Flow<WaterState> = _waterState
    val countTimeState: Flow<CountTimeState> = _countTimeState
    val cameraUiAction = MutableSharedFlow<CameraUiAction>()


    fun initializeCamera() {
        viewModelScope.launch {
            // The state is read before the provider await, and the copy built from it below
            // replaces whatever the flow holds at emit time.
            var uiState = _cameraUiState.value
            // get cameraProvider
            cameraProvider = ProcessCameraProvider.getInstance(getApplication()).await()
            // check what camera lenses are supported on user device, since not every device will have both front and rear camera
            val supportedCameraLens =
                listOf(CameraSelector.LENS_FACING_BACK, CameraSelector.LENS_FACING_FRONT)
                    .filter { cameraProvider.hasCamera(it.cameraLensToSelector()) }

            // READY here lets switchCamera, changeRatioSize and changeFlashState act, since each
            // checks for READY first.
            uiState =
                uiState.copy(cameraState = CameraState.READY, availableCameraLens = supportedCameraLens)
            _cameraUiState.emit(uiState)
        }
    }

    fun startPreview(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        // This is for rebinding use cases on currently open camera
        val savedUiState = _cameraUiState.value
        // (re)set the camera to the savedUiState lens
        val cameraSelector: CameraSelector = savedUiState.cameraLens.cameraLensToSelector()

        // previewView must be attached to a window, because its display supplies the rotation for
        // the viewport.
        val viewPort = ViewPort.Builder(rational, previewView.display.rotation)
            .setScaleType(scaleType)
            .build()

        // The flash setting is applied only here, which is why changeFlashState emits NOT_READY to
        // prompt a rebind.
        imageCapture.flashMode = when (savedUiState.cameraFlash) {
            FlashState.AUTO -> ImageCapture.FLASH_MODE_AUTO
            FlashState.ON -> ImageCapture.FLASH_MODE_ON
            FlashState.OFF -> ImageCapture.FLASH_MODE_OFF
        }

        // Both use cases share one viewport, so the captured image is cropped to the same region
        // the preview shows.
        val useCaseGroup = UseCaseGroup.Builder()
            .setViewPort(viewPort)
            .addUseCase(imageCapture)
            .addUseCase(preview)
            .build()
        // unbind all use cases before rebinding
        cameraProvider.unbindAll()

        camera = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            useCaseGroup
        )
        // Tap-to-focus is reattached on every bind so that its listener targets the camera
        // instance just bound.
        initFocus(camera!!, previewView)
        // attach cameraUseCase to Preview from the PreviewView
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // update the CaptureUiState after binding the preview
        viewModelScope.launch {
            // this state is observed to make CaptureReady UI
            _cameraUiState.emit(_cameraUiState.value.copy(cameraState = CameraState.READY))
            _captureUiState.emit(CaptureState.CaptureReady)
        }
    }

    /**
     * Needs previewView's parent to be a FrameLayout, otherwise the cast throws; the focus
     * indicator is added to and removed from that parent.
     */
    private fun initFocus(camera: Camera, previewView: PreviewView) {
        val cameraFocusView = CameraFocusView(getApplication())
        cameraFocusView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val parentView = previewView.parent as FrameLayout
        // Indicators left over from an earlier bind are removed first, so repeated startPreview
        // calls do not stack them.
        parentView.children.filter { it is CameraFocusView }.forEach {
            parentView.removeView(it)
        }
        // One shared runnable removes the indicator; a new ACTION_DOWN cancels it and ACTION_UP
        // schedules it, so the indicator vanishes 3 s after the last release.
        val runnable = Runnable {
            parentView.removeView(cameraFocusView)
        }
        previewView.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    // The indicator is added only when it is not already attached and touchInView
                    // is false for the touch point, which keeps a drag inside it from restarting
                    // placement.
                    if(parentView.indexOfChild(cameraFocusView) == -1 && !cameraFocusView.touchInView(event.x.toInt(), event.y.toInt())){
                        parentView.addView(cameraFocusView)
                    }
                    cameraFocusView.setXY(event.x.toInt(), event.y.toInt())
                    parentView.removeCallbacks(runnable)
                    val factory = previewView.meteringPointFactory
                    // The factory maps view coordinates to sensor coordinates, taking the
                    // preview's scaling and rotation into account.
                    val point = factory.createPoint(event.x, event.y)
                    val action = FocusMeteringAction.Builder(point).build()

                    val future = camera.cameraControl.startFocusAndMetering(action)
                    // The listener runs on the main thread once focusing completes, so view
                    // updates are safe there; it reads the exposure range only after focus.
                    future.addListener({
                        val cameraInfo = camera.cameraInfo
                        val isExposureCompensationSupported =
                            cameraInfo.exposureState.isExposureCompensationSupported
                        val upper = cameraInfo.exposureState.exposureCompensationRange.upper
                        val lower = cameraInfo.exposureState.exposureCompensationRange.lower
                        cameraFocusView.setExposureCompensation(isExposureCompensationSupported, upper, lower)

                        // Each tap replaces this callback with one bound to the camera captured by
                        // this listener.
                        cameraFocusView.changeExposureCompensation = {
                            camera.cameraControl.setExposureCompensationIndex(it)
                        }

                    }, ContextCompat.getMainExecutor(getApplication()))
                }

                MotionEvent.ACTION_MOVE ->{
                    // Moves follow the finger only while the indicator is attached and the point
                    // lies within it.
                    if(parentView.indexOfChild(cameraFocusView) != -1 && cameraFocusView.touchInView(event.x.toInt(), event.y.toInt())){
                        cameraFocusView.setXY(event.x.toInt(), event.y.toInt())
                    }
                }

                MotionEvent.ACTION_UP -> {
                    parentView.postDelayed(runnable, 3000L)
                }
            }
            // Returning true consumes every touch so that the MOVE and UP events keep arriving
            // after DOWN.
            true
        }
    }

    /**
     * Detaches the preview surface and marks the preview as stopped
     */
    fun stopPreview() {
        preview.setSurfaceProvider(null)
        viewModelScope.launch {
            _cameraUiState.emit(_cameraUiState.value.copy(cameraState = CameraState.PREVIEW_STOPPED))
        }
    }

    /**
     * Does nothing unless the state is READY and more than one lens is available; any lens other
     * than back switches to back.
     */
    fun switchCamera() {
        val currentState = _cameraUiState.value
        if (currentState.cameraState == CameraState.READY) {
            if (currentState.availableCameraLens.size == 1) {
                return
            }
            val switchedState =
                if (currentState.cameraLens == CameraSelector.LENS_FACING_BACK) {
                    // switch to front camera
                    currentState.copy(cameraLens = CameraSelector.LENS_FACING_FRONT)
                } else {
                    currentState.copy(cameraLens = CameraSelector.LENS_FACING_BACK)
                }
            viewModelScope.launch {
                // Only the stored lens changes here; startPreview reads cameraLens when it next
                // binds.
                _cameraUiState.emit(switchedState.copy(cameraState = CameraState.NOT_READY))
                _captureUiState.emit(CaptureState.CaptureNotReady)
            }
        }
    }

    fun delayCapturePhoto(previewView: PreviewView) {
        // Same FrameLayout parent precondition as initFocus; the focus indicator is cleared so it
        // does not sit over the countdown.
        val parentView = previewView.parent as FrameLayout
        parentView.children.filter { it is CameraFocusView }.forEach {
            parentView.removeView(it)
        }
        viewModelScope.launch {
            //添加倒计时显示view
            val countTimeView = TextView(getApplication())
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            countTimeView.layoutParams = layoutParams
            countTimeView.setTextColor(Color.WHITE)
            countTimeView.textSize = 80f
            parentView.addView(countTimeView)

            // Maps the countdown setting to seconds, for example DELAY_5 gives 5 and the loop then
            // shows 5, 4, 3, 2, 1 one second apart before capturing; any other state removes the
            // view and captures at once.
            val countTime = when(_countTimeState.value) {
                CountTimeState.DELAY_3 -> 3
                CountTimeState.DELAY_5 -> 5
                CountTimeState.DELAY_10 -> 10
                else -> {
                    parentView.removeView(countTimeView)
                    capturePhoto()
                    return@launch
                }
            }
            for (i in countTime downTo 1) {
                countTimeView.text = i.toString()
                delay(1000L)
            }
            parentView.removeView(countTimeView)
            capturePhoto()
        }
    }

    fun capturePhoto() {
        viewModelScope.launch {
            // The current watermark state travels with CaptureStarted so observers know which
            // overlay is coming.
            _captureUiState.emit(CaptureState.CaptureStarted(_waterState.value))
        }
        val file=newCaptureFile()
        val metadata = ImageCapture.Metadata()
        // Front-lens shots are marked as mirrored so the saved image matches the mirrored preview.
        metadata.isReversedHorizontal = _cameraUiState.value.cameraLens == CameraSelector.LENS_FACING_FRONT
        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        // Saving runs on the Default dispatcher's executor, so the callbacks arrive off the main
        // thread and hand their work to viewModelScope.
        imageCapture.takePicture(
            outputFileOptions,
            Dispatchers.Default.asExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    viewModelScope.launch {
                        // With a File-based output the saved Uri points to that file, and
                        // processUri reuses it when there is no watermark.
                        outputFileResults.savedUri?.let { processUri(it) }
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    viewModelScope.launch { _captureUiState.emit(CaptureState.CaptureFailed(exception)) }
                }
            }
        )
    }

    /**
     * Ignored unless the state is READY; it builds new imageCapture and preview instances but does
     * not bind them, leaving that to the next startPreview.
     */
    fun changeRatioSize(cameraSize: CameraSize, state: RatioState) {
        val currentCameraState = _cameraUiState.value
        if (currentCameraState.cameraState == CameraState.READY) {
            val imageCaptureBuilder = ImageCapture.Builder()
            when (state) {
                RatioState.RATIO_1_1 -> {
                    imageCaptureBuilder.setTargetResolution(Size(cameraSize.w_1_1, cameraSize.h_1_1))
                    // The 1:1 and full modes request explicit sizes from cameraSize, while 3:4 and
                    // 9:16 request CameraX aspect-ratio presets.
                    preview = Preview.Builder().setTargetResolution(Size(cameraSize.w_1_1, cameraSize.h_1_1)).build()
                    rational = Rational(1, 1)
                }
                RatioState.RATIO_3_4 -> {
                    imageCaptureBuilder.setTargetAspectRatio(RATIO_4_3)
                    preview = Preview.Builder().setTargetAspectRatio(RATIO_4_3).build()
                    rational = Rational(3, 4)
                }
                RatioState.RATIO_9_16 -> {
                    imageCaptureBuilder.setTargetAspectRatio(RATIO_16_9)
                    preview = Preview.Builder().setTargetAspectRatio(RATIO_16_9).build()
                    rational = Rational(9, 16)
                }
                RatioState.RATIO_ALL -> {
                    imageCaptureBuilder.setTargetResolution(Size(cameraSize.w_full, cameraSize.h_full))
                    preview = Preview.Builder().setTargetResolution(Size(cameraSize.w_full, cameraSize.h_full)).build()
                    // For the full mode the viewport ratio comes straight from the requested size,
                    // for example 1080 by 2340 gives 1080:2340.
                    rational = Rational(cameraSize.w_full, cameraSize.h_full)

                }
            }
            // Maximize-quality mode is used when a countdown is set; with no countdown,
            // minimize-latency mode is chosen instead.
            var captureMode = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
            if (_countTimeState.value == CountTimeState.None) {
                captureMode =  ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
            }
            imageCaptureBuilder.setCaptureMode(captureMode)
            imageCapture = imageCaptureBuilder.build()

            val updatedCameraState =
                currentCameraState.copy(cameraRatio = state)

            viewModelScope.launch {
                _cameraUiState.emit(updatedCameraState.copy(cameraState = CameraState.NOT_READY))
                // this state is observed to make CaptureNotReady UI
                _captureUiState.emit(CaptureState.CaptureNotReady)
            }
        }
    }

    /**
     * Applies only in READY; the stored flash value is turned into an ImageCapture flash mode by
     * startPreview on the next bind.
     */
    fun changeFlashState(state: FlashState) {
        val currentCameraState = _cameraUiState.value
        if (currentCameraState.cameraState == CameraState.READY) {
            val updatedCameraState = currentCameraState.copy(cameraFlash = state)
            viewModelScope.launch {
                _cameraUiState.emit(updatedCameraState.copy(cameraState = CameraState.NOT_READY))
                // this state is observed to make CaptureNotReady UI
                _captureUiState.emit(CaptureState.CaptureNotReady)
            }
        }
    }

    /**
     * These three setters only store state: countTimeState is read by delayCapturePhoto and
     * changeRatioSize, waterState by capturePhoto and processUri, and auxiliaryLineState is only
     * exposed to observers.
     */
    fun changeAuxiliaryLineState(state: AuxiliaryLineState) {
        viewModelScope.launch {
            _auxiliaryLineState.emit(state)
        }
    }

    fun changeWaterState(state: WaterState) {
        viewModelScope.launch {
            _waterState.emit(state)
        }
    }

    fun changeCountTimeState(state: CountTimeState) {
        viewModelScope.launch {
            _countTimeState.emit(state)
        }
    }

    /**
     * [CameraSelector] lens related functions
     * */

    private fun Int.cameraLensToSelector(): CameraSelector =
        when (this) {
            // Only the front and back constants are accepted; any other Int throws
            // IllegalArgumentException.
            CameraSelector.LENS_FACING_FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
            CameraSelector.LENS_FACING_BACK -> CameraSelector.DEFAULT_BACK_CAMERA
            else -> throw IllegalArgumentException("Invalid lens facing type: $this")
        }

    /**
     * Return photo output file
     * */
    private fun newCaptureFile(): File {
        // Files are named by the current millisecond timestamp inside the app cache directory.
        return File(BaseApplication.getApplication().cacheDir, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * Returns the launched Job so a caller can wait until the bitmap has been stored before
     * capturing.
     */
    fun setWaterBitmap(bitmap: Bitmap): Job {
        return viewModelScope.launch {
            waterBitmap.emit(bitmap)
        }
    }

    /**
     * Runs on the IO dispatcher because it decodes, draws and writes full-size bitmaps.
     */
    private fun processUri(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>()
            val bitmap = waterBitmap.value
            val waterState = _waterState.value
            val file: File
            if(bitmap != null){
                // The saved JPEG is decoded in full and copied onto a new ARGB_8888 bitmap of the
                // same size, which the overlays are then drawn onto.
                val photo = application.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                val targetBitmap = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
                val space = ConvertUtils.dp2px(10f)
                val canvas = Canvas(targetBitmap)
                canvas.drawBitmap(photo, 0f, 0f, null)
                // Overlays are scaled to the photo width relative to 1080 px and are never shrunk:
                // a 3000 px wide photo gives about 2.78, so a 200x50 watermark becomes 555x138,
                // while a 720 px photo is clamped to 1.
                var widthScale = photo.width / 1080f
                if(widthScale < 1){
                    widthScale = 1f
                }
                LogUtils.d(widthScale)
                val scaledWatermark = ImageUtil.scaleBitmap(bitmap, (bitmap.width*widthScale).toInt(), (bitmap.height*widthScale).toInt())
                // The location icon is scaled by the same factor, as is the 10 dp margin, so the
                // layout keeps its proportions.
                val locationIcon = BitmapFactory.decodeResource(application.resources, R.mipmap.icon_zb_zbsy)
                val scaledIcon = ImageUtil.scaleBitmap(locationIcon, (locationIcon.width*widthScale).toInt(),  (locationIcon.height*widthScale).toInt())
                val scaledSpace = space*widthScale
                // Any state other than LOCATION or DATE draws nothing, yet the copy is still
                // written to a new file.
                when(waterState){
                    WaterState.LOCATION -> {
                        // The icon's top is offset by half the height difference, so an icon
                        // shorter than the watermark sits vertically centred beside it, with
                        // scaledSpace as the bottom and left margin.
                        canvas.drawBitmap(
                            scaledIcon,
                            scaledSpace, photo.height-scaledWatermark.height+abs(scaledWatermark.height-scaledIcon.height)/2-scaledSpace, null
                        )
                        // The text starts after the left margin, the icon width, and one more
                        // scaledSpace gap.
                        canvas.drawBitmap(
                            scaledWatermark,
                            scaledIcon.width+scaledSpace+scaledSpace, photo.height-scaledWatermark.height-scaledSpace, null)
                    }
                    WaterState.DATE -> {
                        // The date watermark is anchored bottom-right, with scaledSpace of margin on
                        // both edges.
                        canvas.drawBitmap(
                            scaledWatermark,
                            photo.width-scaledWatermark.width-scaledSpace, photo.height-scaledWatermark.height-scaledSpace, null
                        )
                    }
                    else -> {}
                }
                canvas.save()
                canvas.restore()
                // The watermarked image goes to a second cache file, so the original capture is
                // kept under its own name.
                file = newCaptureFile()
                FileUtil.saveBitmap(targetBitmap, 100, file)

            } else {
                // Without a watermark bitmap the original saved file is returned as is.
                file = uri.toFile()
            }
            // Emitted from the IO coroutine; observers get either the watermarked copy or the
            // original file.
            _captureUiState.emit(CaptureState.CaptureFinished(file))
        }
}
