/*
 * Drives the home translate tab through real translations so that its recent list and the full
 * history screen have rows, then exercises edit mode, selection, deletion and the detail screen.
 * The private translate helper is the only way history gets written here. Each test begins with
 * TransTest.setUp, which closes and drops the database instance, so the row counts start from
 * zero. Screens reached by a tap are opened with TransTest.follow, which asserts the class of the
 * last activity that was started.
 */
package com.example.module_yd_translate

import com.zaltabex.latestToast
import com.zaltabex.waitUntil
import android.view.View
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.ui.activity.TransHistoryActivity
import com.example.module_yd_translate.ui.activity.TransTxtHisDetailActivity
import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.example.module_yd_translate.ui.fragment.TranslateIndexFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recent rows on the home tab, the full text history with its edit mode, and the detail. */
@RunWith(RobolectricTestRunner::class)
class TextHistoryTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    /**
     * The helper waits on the exact result text instead of a fixed delay. waitUntil pumps the main
     * looper in 20 ms steps and fails after 20 seconds, so a wrong expected string shows up as a
     * timeout that names that string.
     */
    private fun translate(tab: TranslateIndexFragment, text: String, result: String) {
        tab.binding.tvContent.setText(text)
        tap(tab.binding.ivFy)
        waitUntil(result) { tab.binding.tvResult.text.toString() == result }
    }

    @Test
    fun historySelectAndDelete() {
        val tab = TransTest.homeTab()
        translate(tab, "我 爱 你", "나 사랑 당신")
        translate(tab, "谢谢 老师", "감사합니다 선생님")
        // Two distinct translations give exactly two recent rows, because setUp starts each test
        // with an empty database.
        waitUntil("recent rows") { rowCount(tab.binding.rvHistory) == 2 }

        tap(tab.binding.ivMoreHistory)
        val history = TransTest.follow(tab.requireActivity(), TransHistoryActivity::class.java)
        waitUntil("history rows") { rowCount(history.binding.rvHistory) == 2 }
        // newest first
        TransTest.tapRow(history.binding.rvHistory, 0) { ItemTransHistoryTrBinding.bind(it).ivCopy2 }
        assertEquals("감사합니다 선생님", TransTest.clipboard())

        tap(history.binding.tvEdit)
        assertEquals(View.VISIBLE, history.binding.clBottom.visibility)
        tap(history.binding.ivDelAll)
        assertEquals("请先选择~", latestToast())
        tap(history.binding.ivSelAll)
        assertEquals(View.VISIBLE, history.binding.ivCancelAll.visibility)
        tap(history.binding.ivCancelAll)
        // After the select-all is cancelled, only row 1 is selected, through its own selection
        // area. With newest-first order that row is the older translation, so the delete leaves
        // one row.
        TransTest.tapRow(history.binding.rvHistory, 1) { ItemTransHistoryTrBinding.bind(it).flSelect }
        tap(history.binding.ivDelAll)
        waitUntil("one left") { rowCount(history.binding.rvHistory) == 1 }
        // Deleting ends edit mode, which is why edit is tapped again before the second select-all.
        assertEquals(View.GONE, history.binding.clBottom.visibility)
        tap(history.binding.tvEdit)
        tap(history.binding.ivSelAll)
        tap(history.binding.ivDelAll)
        waitUntil("empty") { history.binding.tvEmpty.visibility == View.VISIBLE }
    }

    @Test
    fun detailActsAndContinues() {
        val tab = TransTest.homeTab()
        translate(tab, "明天 见", "내일 见")
        waitUntil("recent row") { rowCount(tab.binding.rvHistory) == 1 }
        TransTest.tapRow(tab.binding.rvHistory, 0)
        val detail = TransTest.follow(tab.requireActivity(), TransTxtHisDetailActivity::class.java)
        waitUntil("detail") { detail.binding.tvTransResult.text.toString() == "내일 见" }
        assertEquals("明天 见", detail.binding.tvContent.text.toString())
        tap(detail.binding.ivCopy)
        assertEquals("내일 见", TransTest.clipboard())
        tap(detail.binding.ivContinueTran)
        // The continue action is checked only by the class of the activity it starts, which follow
        // asserts.
        TransTest.follow(tab.requireActivity(), TranslateActivity::class.java)
    }
}
