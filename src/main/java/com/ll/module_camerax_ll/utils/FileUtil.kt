package com.ll.module_camerax_ll.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object FileUtil {
    /** Writes the bitmap as a JPEG of the given quality into file. */
    fun saveBitmap(bitmap: Bitmap, quality: Int, file: File): Boolean {
        return FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    }
}
