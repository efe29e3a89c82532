/*
 * Steps of one capture: not ready, ready, started with its watermark, finished with the file, or
 * failed.
 */
package com.ll.module_camerax_ll.model

import java.io.File

sealed class CaptureState {
    object CaptureNotReady : CaptureState()
    object CaptureReady : CaptureState()
    class CaptureStarted(val waterState: WaterState) : CaptureState()
    class CaptureFinished(val file: File) : CaptureState()
    class CaptureFailed(val exception: Exception) : CaptureState()
}
