/*
 * Hosts the camera screen. Its ARouter path lets other modules open it by route, and the companion
 * start launches it with a plain Intent that has no extras. onCreate inflates the view binding,
 * makes its root the content view, then styles the status bar.
 */
package com.ll.module_camerax_ll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.ll.module_camerax_ll.databinding.ActivityCameraXactivityBinding

@Route(path = "/module_camerax_ll/Camera")
class CameraXActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView, so it must not be read before onCreate has run.
     */
    private lateinit var binding: ActivityCameraXactivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraXactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBarWhite(this, "#00FFFFFF")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraXActivity::class.java))
        }
    }
}
