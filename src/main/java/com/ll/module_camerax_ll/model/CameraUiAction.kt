/*
 * User actions on the camera screen. The flash, ratio, countdown, auxiliary line and watermark
 * actions each carry the newly chosen state; SwitchCamera carries none.
 */
package com.ll.module_camerax_ll.model

sealed class CameraUiAction {
    class SelectCameraFlash(val state: FlashState) : CameraUiAction()
    class SelectCameraRatio(val state: RatioState) : CameraUiAction()
    class SelectCameraCountTime(val state: CountTimeState) : CameraUiAction()
    class SelectCameraAuxiliaryLine(val state: AuxiliaryLineState) : CameraUiAction()
    class SelectCameraWater(val state: WaterState) : CameraUiAction()
    object SwitchCamera : CameraUiAction()
}
