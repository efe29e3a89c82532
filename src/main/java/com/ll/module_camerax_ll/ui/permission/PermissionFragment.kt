/*
 * Gate screen that checks the required runtime permissions and then opens a camera screen through
 * ARouter. onCreate either asks for the permissions, passing navigateToCamera as the callback, or
 * navigates straight away if all are granted. The button set up in onViewCreated repeats the
 * request. The view binding exists only between onCreateView and onDestroyView, which clears it.
 */
package com.ll.module_camerax_ll.ui.permission

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.recycler.requestPermission
import com.ll.module_camerax_ll.databinding.FragmentFirstBinding

class PermissionFragment : Fragment() {

    companion object {
        /**
         * True only when every entry of PERMISSIONS_REQUIRED is granted; all returns true for an
         * empty list.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private var _binding: FragmentFirstBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make sure that all permissions are present before opening the camera.
        if (!PermissionFragment.hasPermissions(requireContext())) {
              // Navigation runs from the callback given to requestPermission, not directly after
              // this call.
              requestPermission(
                  PERMISSIONS_REQUIRED.toList(),
                  callback = {
                      navigateToCamera()
                  }
              )
        } else {
            navigateToCamera()
        }
    }

    private fun navigateToCamera() {
        // launchWhenCreated suspends the block until the lifecycle is at least CREATED, so a call
        // made during onCreate waits until the fragment reaches that state.
        lifecycleScope.launchWhenCreated {
            // Open the camera screen that matches the build type
            Log.d(ContentValues.TAG,"AppConfigInfo.BUILD_TYPE:${AppConfigInfo.BUILD_TYPE}")
            // This is a substring match, so any BUILD_TYPE containing BUILD_TYPE_MARKET opens
            // DeveloperMain and every other build opens Camera; both routes get cameraId 0.
            if (AppConfigInfo.BUILD_TYPE.contains(AppConfigInfo.BUILD_TYPE_MARKET)){
                //到新的二次开发录者模式
                ARouter.getInstance().build("/module_camerax_ll/DeveloperMain")
                    .withInt("cameraId",0)
                    .navigation()
            }else{
                //旧录制模式
                ARouter.getInstance().build("/module_camerax_ll/Camera")
                    .withInt("cameraId",0)
                    .navigation()
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFirstBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonFirst.setOnClickListener {
           requestPermission(
               PERMISSIONS_REQUIRED.toList(),
               callback = {
                   navigateToCamera()
               }
           )



        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until onCreateView runs again.
        _binding = null
    }
}
