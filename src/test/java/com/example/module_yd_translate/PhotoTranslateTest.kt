/*
 * Tests photo translation end to end under Robolectric, with helpers that PhotoHistoryTest reuses.
 * camera opens the camera screen from the home tab and waits for its CameraX fragment to have a
 * camera. shutter and pick each produce a picture and follow to the result screen.
 * photoIsTranslated checks the rendered file, result dialog, compare list, a second translation
 * into English and saving. serviceDownClosesTheResult removes the /ocrtransapi endpoint and
 * expects the result screen to close with a toast.
 */
package com.example.module_yd_translate

import com.zaltabex.latestToast
import com.zaltabex.waitUntil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.ui.activity.LanguageCompareActivity
import com.example.module_yd_translate.ui.activity.TakepictureActivity
import com.example.module_yd_translate.ui.activity.TakepictureResultActivity
import com.example.module_yd_translate.ui.dialog.ImgTransResultDialog
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.ll.module_camerax_ll.ui.camera.CameraXFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandIns
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import com.ll.module_camerax_ll.R as CameraR

/** A photo translated by the service: rendered picture, result dialog, compare list, new language, save. */
@RunWith(RobolectricTestRunner::class)
class PhotoTranslateTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    companion object {
        /** From the home tab's photo button to the camera screen, its camera running. */
        fun camera(): TakepictureActivity {
            val tab = TransTest.homeTab()
            tap(tab.binding.ivShootTrans)
            val camera = TransTest.follow(tab.requireActivity(), TakepictureActivity::class.java)
            val fragment = camera.supportFragmentManager.findFragmentById(CameraR.id.fragment_container) as CameraXFragment
            // camera returns only after this wait, so callers can tap the shutter or the pick
            // button right away.
            waitUntil("camera") { fragment.vm.camera != null }
            return camera
        }

        /** The shutter: the stand-in camera's picture goes to the result screen. */
        fun shutter(camera: TakepictureActivity): TakepictureResultActivity {
            tap(camera.findViewById(CameraR.id.cameraShutter))
            // peek leaves the started Intent queued, so follow can take it next.
            waitUntil("picture taken") { shadowOf(camera).peekNextStartedActivity() != null }
            return TransTest.follow(camera, TakepictureResultActivity::class.java)
        }

        /** A gallery pick of a plain picture of one colour. */
        fun pick(camera: TakepictureActivity, w: Int, h: Int, colour: Color): TakepictureResultActivity {
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = colour; fillRect(0, 0, w, h); dispose() }
            // The picture is a real JPEG of w by h pixels in one colour, so the screen decodes it
            // like any gallery image.
            val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
            // Masking off the alpha byte leaves the plain RGB number, so Color.RED gives
            // media/16711680 and each colour gets its own URI.
            val picked = Uri.parse("content://media/external/images/media/${colour.rgb and 0xffffff}")
            shadowOf(camera.contentResolver).registerInputStream(picked, ByteArrayInputStream(jpeg))
            tap(camera.findViewById(CameraR.id.ivPickPhoto))
            val request = shadowOf(camera).nextStartedActivityForResult
            // The pick request is answered with RESULT_OK and the registered URI, so the screen
            // reads the JPEG through its content resolver.
            shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
            waitUntil("picture picked") { shadowOf(camera).peekNextStartedActivity() != null }
            return TransTest.follow(camera, TakepictureResultActivity::class.java)
        }
    }

    @Test
    fun photoIsTranslated() {
        val screen = pick(camera(), 320, 240, Color.RED)
        // The wait ends once a file whose name starts with trans_ exists in the app's external
        // files directory.
        waitUntil("rendered picture kept") { File(screen.getExternalFilesDir(null)!!.listFiles()!!.firstOrNull { it.name.startsWith("trans_") }?.path ?: "").isFile }

        tap(screen.binding.ivTranslate)
        val result = TransTest.dialog<ImgTransResultDialog>(screen)
        // The texts follow the picked picture's 320 by 240 size and red colour, as the English
        // form asserted below shows.
        assertEquals("사진 너비 320 높이 240\n빨간색", result.transContent)
        assertEquals("图片宽320高240\n红色", result.originContent)
        result.dismiss()

        tap(screen.binding.ivCompare)
        val compare = TransTest.follow(screen, LanguageCompareActivity::class.java)
        assertEquals(2, rowCount(compare.binding.rvLanguage))

        tap(screen.binding.tvLangTo)
        val pick = TransTest.dialog<LanguagePickDialog>(screen)
        waitUntil("languages") { rowCount(TransTest.langs(pick)) == 4 }
        // The row is found by language code rather than position, so this step does not depend on
        // the list order.
        TransTest.tapRow(TransTest.langs(pick), TransTest.langList(pick).indexOfFirst { it.code == "en" })
        // Waiting for ldaPicTransResultInner ensures the next dialog shows the English result.
        waitUntil("translated again") { screen.model.ldaPicTransResultInner.value != null }
        tap(screen.binding.ivTranslate)
        assertEquals("picture width 320 height 240\nred", TransTest.dialog<ImgTransResultDialog>(screen).transContent)

        tap(screen.binding.ivSave)
        waitUntil("saved") { latestToast() == "已保存到相册" }
    }

    @Test
    fun serviceDownClosesTheResult() {
        StandIns.unregister("/ocrtransapi")
        val screen = shutter(camera())
        waitUntil("closed") { screen.isFinishing }
        assertEquals("照片检测失败", latestToast())
        // Nothing else was launched: the failure only closes the screen.
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }
}
