/*
 * Drives the home tab's language picker. It opens the target list, chooses English by row,
 * translates, swaps, translates back, then recreates the activity with the list open. Each step
 * waits on or asserts visible text, so the expected strings fix the picker's row order and the
 * translations the service returns.
 */
package com.example.module_yd_translate

import com.zaltabex.waitUntil
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Source and target picked from the asset list, then swapped. */
@RunWith(RobolectricTestRunner::class)
class LanguagePickTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun pickAndSwapLanguages() {
        val tab = TransTest.homeTab()
        tap(tab.binding.tvLangTo)
        // single() fails the test if tapping the target label opened no picker or more than one.
        val pick = tab.childFragmentManager.fragments.filterIsInstance<LanguagePickDialog>().single()
        waitUntil("languages") { rowCount(TransTest.langs(pick)) == 4 }
        assertEquals(listOf("韩语", "简体中文", "日语", "英语"), TransTest.langList(pick).map { it.cn })
        // Row 3 is the fourth entry of the list asserted above, 英语, which the label then shows.
        TransTest.tapRow(TransTest.langs(pick), 3)
        assertEquals("英语", tab.binding.tvLangTo.text.toString())
        tab.binding.tvContent.setText("我 喜欢 咖啡")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "I like coffee" }

        // After the swap the two labels trade places, so the next input is English text translated
        // into simplified Chinese.
        tap(tab.binding.ivExchange)
        assertEquals("英语", tab.binding.tvLangFrom.text.toString())
        assertEquals("简体中文", tab.binding.tvLangTo.text.toString())
        tab.binding.tvContent.setText("good morning teacher")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "好morning老师" }

        // turned while the list is open: the screen comes back without it
        tap(tab.binding.tvLangTo)
        val home = TransTest.recreate(tab.requireActivity())
        assertTrue(home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is LanguagePickDialog })
    }
}
