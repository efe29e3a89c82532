package com.zaltabex.libbasecoreui.upload

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.LogUtils

object UploadUtils {
    /** A purchase conversion: the store's reporting service is absent here, so it is logged. */
    @JvmStatic
    fun payAction(activity: Activity, application: Application, price: Double) {
        LogUtils.d("payAction $price")
    }
}
