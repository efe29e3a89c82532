package com.ll.module_camerax_ll.model

import android.content.Context

/**
 * Pixel sizes of the preview container for each ratio: the screen width, and the height that the
 * ratio gives it (the full screen height for RATIO_ALL).
 */
class CameraSize(
    val w_1_1: Int, val h_1_1: Int,
    val w_3_4: Int, val h_3_4: Int,
    val w_9_16: Int, val h_9_16: Int,
    val w_full: Int, val h_full: Int
) {
    companion object {
        fun getCameraSize(context: Context): CameraSize {
            val metrics = context.resources.displayMetrics
            val w = metrics.widthPixels
            return CameraSize(w, w, w, w * 4 / 3, w, w * 16 / 9, w, metrics.heightPixels)
        }
    }
}
