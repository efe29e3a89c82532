/*
 * Runs an action that needs a runtime permission. The camera and gallery entry points pick the
 * permission and hand it to requestWithPreviewDialog. If the permission is already held, the block
 * runs at once. Otherwise a dialog explains the use, and only its confirm button starts the system
 * request; the block runs only if everything is granted.
 */
package com.ll.permission

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

/**
 * Runs a block that needs a permission: at once if it is granted, otherwise after a dialog that
 * says what the permission is for and the system request, and only if it is granted then.
 */
object AllowPermissionUseCase {

    fun useCamera(fragment: Fragment, title: String, content: String, block: () -> Unit) {
        requestWithPreviewDialog(fragment, Manifest.permission.CAMERA, title, content, block)
    }

    fun useGallery(fragment: Fragment, content: String, block: () -> Unit) {
        // From Android 13 (TIRAMISU) on, images are read under READ_MEDIA_IMAGES; earlier versions
        // use READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The empty title makes the dialog fall back to the default title for the chosen
        // permission.
        requestWithPreviewDialog(fragment, permission, "", content, block)
    }

    fun requestWithPreviewDialog(
        fragment: Fragment,
        permission: String,
        title: String,
        content: String,
        block: () -> Unit
    ) {
        val context = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            block()
            return
        }
        // Each permission picks an icon and a default title. Any permission other than camera and
        // microphone, the gallery ones included, gets icon_photoalbum and the third title.
        val (icon, defaultTitle) = when (permission) {
            Manifest.permission.CAMERA -> R.drawable.icon_camera to "相机权限使用说明"
            Manifest.permission.RECORD_AUDIO -> R.drawable.icon_microphone to "麦克风权限使用说明"
            else -> R.drawable.icon_photoalbum to "相册权限使用说明"
        }
        val dialog = Dialog(context, R.style.StyleBaseDialog)
        dialog.setContentView(R.layout.dialog_permission_preview)
        dialog.findViewById<ImageView>(R.id.ivIcon).setImageResource(icon)
        dialog.findViewById<TextView>(R.id.tvTitle).text = title.ifBlank { defaultTitle }
        dialog.findViewById<TextView>(R.id.tvContent).text = content
        // Cancel and close only dismiss the dialog, so nothing is requested and the block does not
        // run.
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
            PermissionX.init(fragment)
                .permissions(permission)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        block()
                    }
                }
        }
        dialog.show()
    }
}
