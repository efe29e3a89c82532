/*
 * Starts the full-screen translator from a bare activity with a Chinese-to-Japanese config and
 * walks through its panels. Tapping the input shows the editor, and translating shows a result.
 * Going back shows the history panel with the new row, picking a target updates the label, and
 * more-history opens the history screen. Because the screen is reached through
 * TranslateActivity.start and TransTest.follow, the test also checks that start launches the right
 * activity.
 */
package com.example.module_yd_translate

import com.zaltabex.waitUntil
import android.view.View
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.ui.activity.TransHistoryActivity
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** The full-screen translator: editor and history panels, translate, languages, more history. */
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun translateInTheFullScreenTranslator() {
        // A plain activity serves as the starter. It is not added to TransTest's controllers, so
        // tearDown does not destroy it.
        val starter = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TranslateActivity.start(starter, TranslateConfig(SupportLang("Chinese", "简体中文", "zh-CHS"), SupportLang("Japanese", "日语", "ja")))
        val screen = TransTest.follow(starter, TranslateActivity::class.java)
        // The label shows the configured target's display name, not its code.
        assertEquals("日语", screen.binding.tvLangTo.text.toString())

        tap(screen.binding.tvContent)
        assertEquals(View.VISIBLE, screen.binding.clTrans.visibility)
        screen.binding.etContent.setText("我们 学习 日语")
        tap(screen.binding.ivTranslate)
        waitUntil("result") { screen.binding.tvTransResult.text.toString() == "私たち勉強日本語" }
        assertEquals(View.VISIBLE, screen.binding.clTransResult.visibility)

        tap(screen.binding.ivBack)
        assertEquals(View.VISIBLE, screen.binding.clHistory.visibility)
        // The translation just made is the only history row, because setUp starts with an empty
        // database.
        waitUntil("history panel") { rowCount(screen.binding.rvHistory) == 1 }

        tap(screen.binding.tvLangTo)
        val pick = screen.supportFragmentManager.fragments.filterIsInstance<LanguagePickDialog>().single()
        waitUntil("languages") { rowCount(TransTest.langs(pick)) == 4 }
        // The row is found by the code "en", so list order does not matter. The label then
        // switches to that language's display name.
        TransTest.tapRow(TransTest.langs(pick), TransTest.langList(pick).indexOfFirst { it.code == "en" })
        assertEquals("英语", screen.binding.tvLangTo.text.toString())

        tap(screen.binding.ivMoreHistory)
        TransTest.follow(screen, TransHistoryActivity::class.java)
    }
}
