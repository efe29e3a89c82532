/*
 * Identifies the device maker by comparing, case-insensitively, Build.BRAND or Build.MANUFACTURER
 * against a fixed name.
 */
package com.zaltabex.libbasecoreui.upload

import android.os.Build

object BrandUtil {
    fun isOppo() = isBrand("oppo")

    fun isVivo() = isBrand("vivo")

    fun isXiaoMi() = isBrand("xiaomi")

    private fun isBrand(name: String) =
        Build.BRAND.equals(name, ignoreCase = true) || Build.MANUFACTURER.equals(name, ignoreCase = true)
}
