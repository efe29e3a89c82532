/*
 * Holds view and fragment helpers for the camera module: running code after layout, ignoring
 * repeated clicks, and running an action only once runtime permissions are granted. Both layout
 * helpers add a global layout listener that removes itself before calling the action, so each
 * registration fires once. allowPermission runs its block at once when every permission is already
 * held. Otherwise it asks PermissionTimeUtil whether a prompt may be shown and then hands the
 * request to PermissionX. lastFilePath is a shared key string.
 */
package com.ll.module_camerax_ll

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.ll.module_camerax_ll.utils.PermissionTimeUtil
import com.permissionx.guolindev.PermissionX

const val lastFilePath = "lastFilePath"

fun View.doOnLaidOut(action: () -> Unit) {
    // Runs the action synchronously only when the view is both attached and already laid out;
    // otherwise it waits for the next global layout pass.
    if (isAttachedToWindow && ViewCompat.isLaidOut(this)) {
        action()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before acting keeps later layout passes from running the
            // action again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

//全局监听
inline fun View.doReOnLaidOut(crossinline action: () -> Unit) {
    // Unlike doOnLaidOut, this always waits for the next layout pass, even when the view is
    // already laid out.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}


fun View.clickOne(time: Long = 200L, runnable: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // 点击后在 time 毫秒内忽略重复点击
        override fun onClick(v: View?) {
            // Clicks that arrive while the view is unclickable are dropped, until the delayed post
            // restores clickability after time milliseconds (200 by default).
            this@clickOne.isClickable = false
            runnable()
            this@clickOne.postDelayed({ this@clickOne.isClickable = true }, time)
        }
    })
}

fun Fragment.allowPermission(
    permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ),
    tag: String = "2222",
    block: () -> Unit
) {
    // Stops at the first permission not granted. The request then covers the whole array, and the
    // return keeps block from also running below.
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //检测是否需要弹出权限提示框
            if (PermissionTimeUtil.checkIsShowApplyPermission(tag)) {
                PermissionX.init(this) //要请求权限的类
                    .permissions(permissions.toList()) //添加一系列的权限
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "需要您同意以下权限才能正常使用",
                            "确定",
                            "取消"
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "去设置",
                            "去设置开启权限",
                            "取消"
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // Only a full grant runs block; a partial grant just shows a toast.
                            block()
                        } else {
                            ToastUtils.showShort("请先申请权限!")
                        }
                    }
            } else {
                ToastUtils.showShort("请在系统设置中开启必要权限!")
            }
            return
        }
    }
    // Reached only when every permission in the array is already granted, so block runs with no
    // prompt.
    block()
}
