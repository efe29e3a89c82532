package com.ll.module_camerax_ll.utils

import android.content.Context
import com.zaltabex.libbasecoreui.BaseApplication

/**
 * Asks the system for the permissions of one tag at most once in 48 hours, so that a refusal is
 * not met by the same request again at once.
 */
object PermissionTimeUtil {
    private const val INTERVAL = 48 * 60 * 60 * 1000L

    fun checkIsShowApplyPermission(tag: String): Boolean {
        val sp = BaseApplication.getApplication().getSharedPreferences("permission_time", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        if (now - sp.getLong(tag, 0L) < INTERVAL) {
            return false
        }
        sp.edit().putLong(tag, now).apply()
        return true
    }
}
