/*
 * Scales a bitmap to exactly newW by newH, with filtering, ignoring aspect ratio.
 */
package com.ll.module_camerax_ll.utils

import android.graphics.Bitmap

object ImageUtil {
    fun scaleBitmap(src: Bitmap, newW: Int, newH: Int): Bitmap {
        return Bitmap.createScaledBitmap(src, newW, newH, true)
    }
}
