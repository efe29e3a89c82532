/*
 * Covers the gallery button on the camera screen when the image permission is not held. An
 * explanation dialog comes first, and agreeing leads to a system request for READ_MEDIA_IMAGES.
 * Only a granted answer lets the gallery picker start. agreeToGalleryExplanation and answer split
 * these steps, so the two tests differ only in the answer.
 */
package com.ll.permission

import com.zaltabex.waitUntil
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.ll.module_camerax_ll.CameraXActivity
import com.ll.module_camerax_ll.ui.camera.CameraXFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ll.module_camerax_ll.R as CameraR

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {

    /** Taps the gallery button of the camera screen, reads the explanation and agrees. */
    private fun agreeToGalleryExplanation(): Activity {
        val activity = Robolectric.buildActivity(CameraXActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(CameraR.id.fragment_container) as CameraXFragment
        // As in the camera tests, the gallery button is used only once the camera is bound.
        waitUntil { fragment.vm.camera != null }
        activity.findViewById<View>(CameraR.id.ivPickPhoto).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's views use this package's R, while the screen's views use the camera
        // module's R, imported as CameraR.
        assertEquals("相册权限使用说明", dialog.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("即将访问您的照片，是否同意使用相册权限？", dialog.findViewById<TextView>(R.id.tvContent).text)
        // Confirming leads to the system request, which idling the looper lets happen before
        // answer reads it.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /** Answers the system permission request the way the user does. */
    private fun answer(activity: Activity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        if (grant) {
            // For a grant the shadow application is updated as well, so later permission checks
            // agree with the result passed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Every activity started for a result is drained, so a picker started at any point after
     * agreeing is found.
     */
    private fun startedActions(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()

    @Test
    fun explanationThenGrantRunsTheBlock() {
        val activity = agreeToGalleryExplanation()
        answer(activity, grant = true)
        assertTrue(Intent.ACTION_GET_CONTENT in startedActions(activity))
    }

    @Test
    fun refusedPermissionDoesNotRunTheBlock() {
        val activity = agreeToGalleryExplanation()
        answer(activity, grant = false)
        // A denial must leave the gallery picker unstarted. Other started activities do not affect
        // this check.
        assertFalse(Intent.ACTION_GET_CONTENT in startedActions(activity))
    }
}
