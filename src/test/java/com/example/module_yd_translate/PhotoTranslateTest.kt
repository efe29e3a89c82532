package com.example.module_yd_translate

import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.TransTest.waitFor
import com.example.module_yd_translate.ui.activity.LanguageCompareActivity
import com.example.module_yd_translate.ui.activity.TakepictureActivity
import com.example.module_yd_translate.ui.activity.TakepictureResultActivity
import com.example.module_yd_translate.ui.dialog.ImgTransResultDialog
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.ll.module_camerax_ll.model.CameraBus
import org.greenrobot.eventbus.EventBus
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
import java.io.File
import javax.imageio.ImageIO

/** T6: a photo translated by the service: rendered picture, result dialog, compare list, new language, save. */
@RunWith(RobolectricTestRunner::class)
class PhotoTranslateTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    companion object {
        /** A plain picture of one colour, as a JPEG file. */
        fun picture(name: String, w: Int, h: Int, colour: Color): String {
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = colour; fillRect(0, 0, w, h); dispose() }
            val file = File(TransTest.app.cacheDir, name)
            ImageIO.write(image, "jpg", file)
            return file.absolutePath
        }

        /** From the home tab's photo button to the result screen of a picture taken there. */
        fun shoot(path: String): TakepictureResultActivity {
            val tab = TransTest.homeTab()
            tap(tab.binding.ivShootTrans)
            val camera = TransTest.follow(tab.requireActivity(), TakepictureActivity::class.java)
            EventBus.getDefault().post(CameraBus(100, path))
            return TransTest.follow(camera, TakepictureResultActivity::class.java)
        }
    }

    @Test
    fun photoIsTranslated() {
        val screen = shoot(picture("red.jpg", 320, 240, Color.RED))
        waitFor("rendered picture kept") { File(screen.getExternalFilesDir(null)!!.listFiles()!!.firstOrNull { it.name.startsWith("trans_") }?.path ?: "").isFile }

        tap(screen.binding.ivTranslate)
        val result = TransTest.dialog<ImgTransResultDialog>(screen)
        assertEquals("사진 너비 320 높이 240\n빨간색", result.transContent)
        assertEquals("图片宽320高240\n红色", result.originContent)
        result.dismiss()

        tap(screen.binding.ivCompare)
        val compare = TransTest.follow(screen, LanguageCompareActivity::class.java)
        assertEquals(2, rowCount(compare.binding.rvLanguage))

        tap(screen.binding.tvLangTo)
        val pick = TransTest.dialog<LanguagePickDialog>(screen)
        waitFor("languages") { rowCount(TransTest.langs(pick)) == 4 }
        TransTest.tapRow(TransTest.langs(pick), TransTest.langList(pick).indexOfFirst { it.code == "en" })
        waitFor("translated again") { screen.model.ldaPicTransResultInner.value != null }
        tap(screen.binding.ivTranslate)
        assertEquals("picture width 320 height 240\nred", TransTest.dialog<ImgTransResultDialog>(screen).transContent)

        tap(screen.binding.ivSave)
        waitFor("saved") { TransTest.toast() == "已保存到相册" }
    }

    @Test
    fun serviceDownClosesTheResult() {
        StandIns.unregister("/ocrtransapi")
        val screen = shoot(picture("blue.jpg", 200, 100, Color.BLUE))
        waitFor("closed") { screen.isFinishing }
        assertEquals("照片检测失败", TransTest.toast())
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }
}
