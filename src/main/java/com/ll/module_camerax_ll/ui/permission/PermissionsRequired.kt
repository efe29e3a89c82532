package com.ll.module_camerax_ll.ui.permission

import android.Manifest

/** The permissions that the camera screen needs before it opens. */
val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)
