package com.ll.module_camerax_ll.ui.camera

import com.ll.module_camerax_ll.databinding.FragmentCameraXBinding

/**
 * The camera screen's controls besides the shutter: the torch and the gallery.
 */
class CameraExtensionsScreen(private val binding: FragmentCameraXBinding) {

    /** Called when the location watermark is chosen, to make sure of the location permission. */
    private var checkLocationPermission: () -> Unit = {}

    fun setCheckLocationPermission(block: () -> Unit) {
        checkLocationPermission = block
    }

    fun enableAll(enable: Boolean) {
        binding.ivFlash.isEnabled = enable
        binding.ivPickPhoto.isEnabled = enable
    }
}
