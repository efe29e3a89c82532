/*
 * Runs a camera screen: initView wires the shutter and the location-permission callback, then
 * bindViewModel starts one collector per CameraViewModel flow, and each collector sends its value
 * to a handler that updates views or calls back into vm. A NOT_READY camera state makes the
 * fragment call initializeCamera. A READY state resizes the preview container to the chosen ratio
 * and then starts the preview. A shutter press disables the controls until a CaptureFinished or
 * CaptureFailed state turns them back on. Both a finished capture and a gallery pick post a
 * CameraBus with code 100 and the file path over EventBus.
 */
package com.ll.module_camerax_ll.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.ll.module_camerax_ll.R
import com.ll.module_camerax_ll.allowPermission
import com.ll.module_camerax_ll.databinding.FragmentCameraXBinding
import com.ll.module_camerax_ll.doOnLaidOut
import com.ll.module_camerax_ll.doReOnLaidOut
import com.ll.module_camerax_ll.lastFilePath
import com.ll.module_camerax_ll.model.AuxiliaryLineState
import com.ll.module_camerax_ll.model.CameraBus
import com.ll.module_camerax_ll.model.CameraSize
import com.ll.module_camerax_ll.model.CameraState
import com.ll.module_camerax_ll.model.CameraUiAction
import com.ll.module_camerax_ll.model.CameraUiState
import com.ll.module_camerax_ll.model.CaptureState
import com.ll.module_camerax_ll.model.RatioState
import com.ll.module_camerax_ll.model.WaterState
import com.ll.permission.AllowPermissionUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CameraXFragment : BaseViewModelFragment2<BaseViewModel2, FragmentCameraXBinding>()  {

    /**
     * Torch state is kept only here: each click flips it and sends the new value to enableTorch,
     * and the camera is never asked for its actual state.
     */
    private var isFlashOpen = false

    val vm: CameraViewModel by viewModels()

    /**
     * Lazy because binding only exists once the view is created; initView is the first place that
     * touches it.
     */
    val cameraExtensionsScreen: CameraExtensionsScreen by lazy {
        CameraExtensionsScreen(binding)
    }

    /**
     * Holds a width and height for each ratio, which changeSize applies and changeRatioSize
     * receives. Lazy because requireContext throws when the fragment is not attached.
     */
    val cameraSize: CameraSize by lazy {
        CameraSize.getCameraSize(requireContext())
    }


    /**
     * Formats as year.month.day hour.minute with dots, on a 24-hour clock; used for the date
     * watermark text.
     */
    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy.MM.dd HH.mm", Locale.CHINA)
    }

    private val locationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private fun initListener() {
        binding.ivFlash.setOnClickListener {

            isFlashOpen = !isFlashOpen
            // The safe calls skip the torch change when no camera is bound yet.
            vm.camera?.cameraControl?.enableTorch(isFlashOpen)

        }



        binding.ivPickPhoto.setOnClickListener {

            // The picker opens only from inside the callback passed to useGallery.
            AllowPermissionUseCase.useGallery(
                this,
                "即将访问您的照片，是否同意使用相册权限？",



                ) {
                // maxCount and minCount are both 1, so list[0] is the single chosen photo. path!!
                // throws if the picker returns a null path.
                PhotoSelectorBuilder
                    .builder(requireActivity())
                    .mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(1)
                    .minCount(1)
                    .listener { list ->

                        val path = list[0].path
                        Log.i("CameraXFragment", "initListener: path="+path)
                        // Posts the same code 100 as a finished capture, so receivers treat a
                        // picked photo like a photo just taken.
                        EventBus.getDefault().post(
                            CameraBus(
                                100,
                                path=path!!
                            )
                        )
                    }
            }

        }


    }






    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentCameraXBinding {
        return FragmentCameraXBinding.inflate(layoutInflater)
    }

    private fun bindViewModel() {

        initListener()
        // Each flow gets its own child coroutine, so one suspended collector does not block the
        // others. collectLatest cancels a handler that is still running when a newer value
        // arrives.
        lifecycleScope.launch {
            launch {
                //监听相机预览状态
                vm.cameraUiState.collectLatest { onCameraUiState(it) }
            }
            launch {
                //相机操作
                vm.cameraUiAction.collectLatest { onCameraUiAction(it) }
            }
            launch {
                //拍照状态
                vm.captureUiState.collectLatest { onCaptureState(it) }
            }
            launch {
                //准线按钮事件
                vm.auxiliaryLineState.collectLatest { onAuxiliaryLineState(it) }
            }
            launch {
                //水印按钮
                vm.waterState.collectLatest { onWaterState(it) }
            }
        }
    }


    override fun initData() {

    }



    override fun initView(containerView: View) {
        // Once both location permissions are granted, initLocal checks whether GPS is on.
        cameraExtensionsScreen.setCheckLocationPermission {
            allowPermission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                , "333"
            ) {
                initLocal()
            }

        }

        binding.cameraShutter.setOnClickListener {

            vm.delayCapturePhoto(binding.viewFinder)
            // Disabling the shutter right after the capture request stops a second capture from
            // starting before this one reports CaptureFinished or CaptureFailed.
            binding.cameraShutter.isEnabled = false
            //禁用所有相机页面的功能
            cameraExtensionsScreen.enableAll(false)


        }

        bindViewModel()
    }

    fun getTimeFormat() : String{
        // Reads the clock at call time, so the watermark shows the moment the capture started.
        return  format.format(Date(System.currentTimeMillis()))
    }

    private fun showFilterView() {
    }

    private fun hideFilterView() {
    }

    private fun removeLocalData() {
    }

    internal fun updateLocalData() {
    }

    override fun onPause() {
        super.onPause()
        removeLocalData()
    }

    override fun onResume() {
        super.onResume()
        updateLocalData()
    }

    internal fun changeSize(w: Int, h: Int) {

        binding.layout_2.apply {
            // Changes the existing params and assigns them back; the assignment through the setter
            // is what makes the view lay itself out again at the new size.
            layoutParams = layoutParams.apply {
                width = w
                height = h
            }
        }
    }


    private fun onCameraUiState(state: CameraUiState) {

        // Only NOT_READY and READY do anything; any other camera state is ignored.
        when (state.cameraState) {
            CameraState.NOT_READY -> {
                vm.initializeCamera()
            }

            CameraState.READY -> {
                //设置大小
                when (state.cameraRatio) {
                    RatioState.RATIO_1_1 -> {
                        changeSize(w = cameraSize.w_1_1, h = cameraSize.h_1_1)
                    }

                    RatioState.RATIO_3_4 -> {
                        changeSize(w = cameraSize.w_3_4, h = cameraSize.h_3_4)
                    }

                    RatioState.RATIO_9_16 -> {
                        changeSize(w = cameraSize.w_9_16, h = cameraSize.h_9_16)
                    }

                    RatioState.RATIO_ALL -> {
                        changeSize(w = cameraSize.w_full, h = cameraSize.h_full)
                    }

                    else -> {

                    }
                }

                //开始预览
                val viewFinder = binding.viewFinder
                viewFinder.doOnLaidOut {
                    // The preview is bound to viewLifecycleOwner, so it follows the fragment's
                    // view and not the fragment itself.
                    vm.startPreview(viewLifecycleOwner, viewFinder)
                }
            }

            else -> {

            }
        }
    }


    private fun onCameraUiAction(action: CameraUiAction) {

        // Passes each action to the matching vm method. The ratio change also passes cameraSize so
        // the view model has the pixel sizes. Any other action type is ignored.
        if (action is CameraUiAction.SelectCameraFlash) {
            vm.changeFlashState(action.state)


        } else if (action is CameraUiAction.SelectCameraRatio) {
            vm.changeRatioSize(cameraSize, action.state)

        } else if (action is CameraUiAction.SelectCameraCountTime) {

            vm.changeCountTimeState(action.state)
        } else if (action is CameraUiAction.SelectCameraAuxiliaryLine) {
            vm.changeAuxiliaryLineState(action.state)
        } else if (action is CameraUiAction.SelectCameraWater) {
            vm.changeWaterState(action.state)
        } else if (action is CameraUiAction.SwitchCamera) {
            vm.switchCamera()
        }
    }


    /**
     * Suspending because of the delay in the finished branch. Because collection uses
     * collectLatest, a new capture state arriving during that 1500 ms cancels the rest of the
     * branch.
     */
    private suspend fun onCaptureState(state: CaptureState) {

        when (state) {
            CaptureState.CaptureReady -> {
            }

            CaptureState.CaptureNotReady -> {
            }

            is CaptureState.CaptureStarted -> {
                // The loading dialog stays up until the finished or failed branch hides it.
                showLoadingDialog()
                when (state.waterState) {
                    WaterState.None -> {
                        binding.tvWaterTime.visibility = View.GONE

                    }

                    // Shows the timestamp, then renders the text view into a bitmap for the view
                    // model. drawToBitmap needs a laid-out view, which is why it runs inside the
                    // layout callback and not right after the text is set.
                    WaterState.DATE -> {
                        binding.tvWaterTime.apply {
                            visibility = View.VISIBLE
                            text = getTimeFormat()
                            doReOnLaidOut {
                                vm.setWaterBitmap(drawToBitmap())
                            }
                        }

                    }

                    // Location mode shows no text overlay and sets no bitmap here.
                    WaterState.LOCATION -> {

                        binding.tvWaterTime.visibility = View.GONE
                    }
                }
            }

            is CaptureState.CaptureFinished -> {

                binding.tvWaterTime.visibility = View.GONE

                // Shows the captured file as a thumbnail for 1500 ms. The path is stored under
                // lastFilePath before the delay, so it is saved even if the handler is cancelled
                // while waiting.
                binding.ivPreview.visibility = View.VISIBLE

                Glide.with(requireContext()).load(state.file).into(binding.ivPreview)

                MmkvUtils.save(lastFilePath,state.file.path)

                delay(1500)
                binding.ivPreview.visibility = View.GONE

                // Controls are turned back on and the dialog hidden before the event is posted.
                // The event carries absolutePath, while the stored value is path.
                binding.cameraShutter.isEnabled = true

                //启用相机页面的功能
                cameraExtensionsScreen.enableAll(true)
                hideLoadingDialog()


                EventBus.getDefault().post(
                    CameraBus(
                        100,
                        path = state.file.absolutePath
                    )
                )
            }

            is CaptureState.CaptureFailed -> {

                // On failure the controls come back and the preview is restarted on the same view,
                // so the user can try again. The exception text is shown in a toast and written to
                // the log.
                binding.cameraShutter.isEnabled = true
                cameraExtensionsScreen.enableAll(true)
                hideLoadingDialog()
                vm.startPreview(
                    viewLifecycleOwner,
                    binding.viewFinder
                )
                ToastUtils.showLong(state.exception.toString())
                LogUtils.e(state.exception.toString())
            }
        }
    }

    private fun onAuxiliaryLineState(auxiliaryLineState: AuxiliaryLineState) {
        // LINE_1 and LINE_2 are loaded through Glide and stretched to fill the view with FIT_XY.
        // LINE_3 and LINE_4 are set directly with CENTER_INSIDE, which keeps their proportions and
        // centers them.
        when (auxiliaryLineState) {
            AuxiliaryLineState.None -> {
                binding.ivLine.visibility = View.GONE
            }

            AuxiliaryLineState.LINE_1 -> {
                binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(requireContext()).load(R.mipmap.au_line_1).into(this)
                }
            }

            AuxiliaryLineState.LINE_2 -> {
                binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(requireContext()).load(R.mipmap.au_line_2).into(this)
                }
            }

            AuxiliaryLineState.LINE_3 -> {
                binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.setImageResource(R.mipmap.au_line_3)
                }
            }

            AuxiliaryLineState.LINE_4 -> {
                binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.setImageResource(R.mipmap.au_line_4)
                }
            }
        }

    }

    /**
     * Suspending because emit can suspend.
     */
    private suspend fun onWaterState(waterState: WaterState) {
        when (waterState) {
            WaterState.None -> {
                // Emitting null clears the watermark bitmap, so turning the watermark off stops
                // the earlier image from being reused.
                vm.waterBitmap.emit(null)
            }
            // Nothing happens here for DATE; its bitmap is built when a capture starts.
            WaterState.DATE -> {
            }
            WaterState.LOCATION -> {
                initLocal()

                updateLocalData()
            }
        }
    }


    internal fun initLocal() {
        // Only the GPS provider is checked. When it is off, this opens the system location
        // settings and returns without waiting; when it is on, nothing happens.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            )

        }
    }

}
