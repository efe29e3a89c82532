package com.ll.module_camerax_ll.model

import androidx.camera.core.CameraSelector

/**
 * The first state is NOT_READY: its emission is what makes the fragment initialize the camera.
 */
data class CameraUiState(
    val cameraState: CameraState = CameraState.NOT_READY,
    val availableCameraLens: List<Int> = listOf(CameraSelector.LENS_FACING_BACK),
    val cameraLens: Int = CameraSelector.LENS_FACING_BACK,
    val cameraFlash: FlashState = FlashState.OFF,
    val cameraRatio: RatioState = RatioState.RATIO_3_4
)
