/*
 * Camera states held in CameraUiState; NOT_READY is the default.
 */
package com.ll.module_camerax_ll.model

enum class CameraState {
    NOT_READY, READY, PREVIEW_STOPPED
}
