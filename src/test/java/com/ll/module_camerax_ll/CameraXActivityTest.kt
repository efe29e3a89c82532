/*
 * Runs the CameraX activity under Robolectric and checks the torch toggle, the tap-to-focus
 * indicator, the shutter and gallery picks. Results leave the camera screen only as CameraBus
 * events on the default EventBus. The test class registers itself before each test and collects
 * those events in buses, which the assertions then read. startCamera waits until the fragment's
 * view model holds a bound camera, and every test needs that before it touches a control.
 */
package com.ll.module_camerax_ll

import com.zaltabex.waitUntil
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.TorchState
import com.ll.module_camerax_ll.model.CameraBus
import com.ll.module_camerax_ll.ui.camera.CameraXFragment
import com.ll.module_camerax_ll.view.CameraFocusView
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraXActivityTest {
    /**
     * EventBus's default mode delivers events on the posting thread, so the list is read only
     * inside waitUntil or after the main looper has run.
     */
    private val buses = mutableListOf<CameraBus>()

    @Subscribe
    fun onCameraBus(bus: CameraBus) {
        buses += bus
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun startCamera(): Pair<Activity, CameraXFragment> {
        val activity = Robolectric.buildActivity(CameraXActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CameraXFragment
        // The camera is bound on background work, and the torch, focus and shutter act on it, so
        // nothing is clicked before it exists.
        waitUntil { fragment.vm.camera != null }
        return activity to fragment
    }

    @Test
    fun shutterTorchAndTapToFocus() {
        val (activity, fragment) = startCamera()

        activity.findViewById<View>(R.id.ivFlash).performClick()
        // The torch is read from the camera's own state rather than the button's look: the first
        // click turns it on and the second turns it off.
        waitUntil { fragment.vm.camera!!.cameraInfo.torchState.value == TorchState.ON }
        activity.findViewById<View>(R.id.ivFlash).performClick()
        waitUntil { fragment.vm.camera!!.cameraInfo.torchState.value == TorchState.OFF }

        val viewFinder = activity.findViewById<View>(R.id.view_finder)
        val layout = activity.findViewById<FrameLayout>(R.id.layout)
        // A down and an up at the same point and time make a single tap on the view finder.
        val now = SystemClock.uptimeMillis()
        viewFinder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        viewFinder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100f, 100f, 0))
        shadowOf(getMainLooper()).idle()
        assertTrue((0 until layout.childCount).any { layout.getChildAt(it) is CameraFocusView })
        // After three seconds of looper time the focus view is gone again, so it is shown only for
        // a while.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse((0 until layout.childCount).any { layout.getChildAt(it) is CameraFocusView })

        val shutter = activity.findViewById<View>(R.id.cameraShutter)
        shutter.performClick()
        // The shutter disables itself at once, before the capture ends, and is enabled again after
        // the result is posted.
        assertFalse(shutter.isEnabled)
        waitUntil { buses.isNotEmpty() }
        // 100 is the code that both a capture and a gallery pick post here.
        assertEquals(100, buses[0].code)
        val photo = File(buses[0].path)
        // The photo goes straight into the app's cache directory and is not empty.
        assertEquals(RuntimeEnvironment.getApplication().cacheDir, photo.parentFile)
        assertTrue(photo.length() > 0)
        assertTrue(shutter.isEnabled)
    }

    @Test
    fun failedCaptureLetsTheUserShootAgain() {
        val (activity, _) = startCamera()
        // The photo cannot be written: the cache directory is a plain file.
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        cacheDir.deleteRecursively()
        cacheDir.writeText("")

        val shutter = activity.findViewById<View>(R.id.cameraShutter)
        shutter.performClick()
        // The shutter comes back after the failure. The extra two seconds give a late event time
        // to arrive before the test checks that none was posted.
        waitUntil { shutter.isEnabled }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(buses.isEmpty())
        // The flash button stays enabled too, so the screen is usable for another shot.
        assertTrue(activity.findViewById<View>(R.id.ivFlash).isEnabled)
    }

    @Test
    fun galleryPickPostsTheCopiedPhoto() {
        // The grant comes before startup, so no explanation dialog or permission request sits
        // between the tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, _) = startCamera()
        val picked = Uri.parse("content://media/external/images/media/7")
        // The resolver answers the picked URI with three known bytes, so the copy can be compared
        // byte for byte.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))

        activity.findViewById<View>(R.id.ivPickPhoto).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        // receiveResult hands the picker's answer back to the activity as the system would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(getMainLooper()).idle()

        assertEquals(100, buses.single().code)
        // The posted path is a file holding the same bytes, not the content URI itself.
        assertTrue(File(buses.single().path).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
