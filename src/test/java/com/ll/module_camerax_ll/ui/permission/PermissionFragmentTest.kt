/*
 * Checks that PermissionFragment, added to a plain activity, asks for the camera permission alone.
 * It must start CameraXActivity only after that request comes back granted. Started activities are
 * read from the application's shadow, and each read drains its queue.
 */
package com.ll.module_camerax_ll.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import com.ll.module_camerax_ll.CameraXActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {

    /**
     * The sequence ends when nextStartedActivity returns null, and reading removes entries, so the
     * second check sees only starts made after the first.
     */
    private fun startedClasses() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    @Test
    fun asksForTheCameraThenOpensTheCameraRoute() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionFragment()).commit()
        shadowOf(getMainLooper()).idle()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertFalse(startedClasses().contains(CameraXActivity::class.java.name))

        // The permission is granted on the shadow before the result is delivered, so any check the
        // fragment makes agrees with the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(getMainLooper()).idle()
        // Exactly one activity was started, and it is the camera screen.
        assertEquals(listOf(CameraXActivity::class.java.name), startedClasses())
    }
}
