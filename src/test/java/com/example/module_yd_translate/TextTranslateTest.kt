/*
 * Checks text translation on the home tab: a typed phrase gives the expected result and one recent
 * row. It also checks the toasts that stop a translation, and that a failed call leaves the result
 * empty. Every test opens the launcher home through TransTest.homeTab and acts through the tab's
 * binding. Results arrive from background work, so the checks wait with waitUntil instead of
 * asserting right away.
 */
package com.example.module_yd_translate

import com.zaltabex.latestToast
import com.zaltabex.waitUntil
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandIns

/** Typed text translated on the home tab and kept in its recent history; refusals and failures. */
@RunWith(RobolectricTestRunner::class)
class TextTranslateTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun typedTextIsTranslatedAndKept() {
        val tab = TransTest.homeTab()
        tab.binding.tvContent.setText("你好 朋友")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "안녕하세요 친구" }
        waitUntil("recent row") { rowCount(tab.binding.rvHistory) == 1 }
    }

    @Test
    fun emptyBlankAndSameLanguageAreRefused() {
        val tab = TransTest.homeTab()
        // Nothing has been typed yet, so this tap meets the empty-content toast. The
        // whitespace-only input that follows gets a different toast, so the two guards are told
        // apart.
        tap(tab.binding.ivFy)
        assertEquals("请输入要翻译的内容", latestToast())
        tab.binding.tvContent.setText("   ")
        tap(tab.binding.ivFy)
        assertEquals("请先输入", latestToast())
        // target picked equal to the source
        tap(tab.binding.tvLangTo)
        // single() fails if the tap opened no picker or more than one.
        val pick = tab.childFragmentManager.fragments.filterIsInstance<LanguagePickDialog>().single()
        waitUntil("languages") { rowCount(TransTest.langs(pick)) == 4 }
        // The row index is looked up by language code, so the test does not depend on the
        // adapter's order. Choosing the source language as the target sets up the same-language
        // refusal.
        TransTest.tapRow(TransTest.langs(pick), TransTest.langList(pick).indexOfFirst { it.code == "zh-CHS" })
        tab.binding.tvContent.setText("你好")
        tap(tab.binding.ivFy)
        assertEquals("请选择要翻译的目标语言！", latestToast())
        // The refused translation leaves the result view untouched and empty.
        assertEquals("", tab.binding.tvResult.text.toString())
    }

    @Test
    fun failedCallEmptiesTheResult() {
        val tab = TransTest.homeTab()
        tab.binding.tvContent.setText("谢谢")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "감사합니다" }
        // the service answers with a non-zero errorCode (the app's secret no longer matches)
        System.setProperty("youdao.appSecret", "changed")
        tap(tab.binding.ivFy)
        waitUntil("emptied") { tab.binding.tvResult.text.isEmpty() }
        // the service is down
        System.clearProperty("youdao.appSecret")
        tap(tab.binding.ivFy)
        waitUntil("result") { tab.binding.tvResult.text.toString() == "감사합니다" }
        StandIns.unregister("/api")
        tap(tab.binding.ivFy)
        waitUntil("emptied") { tab.binding.tvResult.text.isEmpty() }
        // Four taps on the same text, two of which fail, end with two recent rows, and the test
        // waits for that count.
        waitUntil("recent rows") { rowCount(tab.binding.rvHistory) == 2 }
    }
}
