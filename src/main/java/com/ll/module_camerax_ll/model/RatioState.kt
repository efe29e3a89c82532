/*
 * Preview ratios, RATIO_ALL being the whole screen; CameraUiState starts at RATIO_3_4.
 */
package com.ll.module_camerax_ll.model

enum class RatioState {
    RATIO_1_1, RATIO_3_4, RATIO_9_16, RATIO_ALL
}
