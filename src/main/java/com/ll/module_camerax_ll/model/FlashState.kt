/*
 * Flash modes for the camera; CameraUiState starts at OFF.
 */
package com.ll.module_camerax_ll.model

enum class FlashState {
    AUTO, ON, OFF
}
