package com.example.module_yd_translate

import com.zaltabex.waitUntil
import android.view.View
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.databinding.ItemTransPicHistoryTrBinding
import com.example.module_yd_translate.ui.activity.LanguageCompareActivity
import com.example.module_yd_translate.ui.activity.PicTransHisDetailActivity
import com.example.module_yd_translate.ui.activity.TransPicHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.Color

/** T7: the photo history grid (edit, select, delete) and its detail (tabs, compare, delete). */
@RunWith(RobolectricTestRunner::class)
class PhotoHistoryTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun gridAndDetail() {
        val first = PhotoTranslateTest.shutter(PhotoTranslateTest.camera())
        waitUntil("first kept") { first.model.ldaPicTransResult.value?.id ?: 0 > 0 }
        val second = PhotoTranslateTest.pick(PhotoTranslateTest.camera(), 200, 300, Color.YELLOW)
        waitUntil("second kept") { second.model.ldaPicTransResult.value?.id ?: 0 > 0 }

        tap(second.binding.ivHistory)
        val grid = TransTest.follow(second, TransPicHistoryActivity::class.java)
        waitUntil("two cells") { rowCount(grid.binding.rvHistory) == 2 }

        tap(grid.binding.tvEdit)
        TransTest.tapRow(grid.binding.rvHistory, 1) { ItemTransPicHistoryTrBinding.bind(it).flSelect }
        tap(grid.binding.ivDelAll)
        waitUntil("one cell") { rowCount(grid.binding.rvHistory) == 1 }

        TransTest.tapRow(grid.binding.rvHistory, 0)
        val detail = TransTest.follow(grid, PicTransHisDetailActivity::class.java)
        assertEquals(true, detail.binding.tvTransContent.isSelected)
        tap(detail.binding.tvOriginContent)
        assertEquals(true, detail.binding.tvOriginContent.isSelected)
        tap(detail.binding.ivCompare)
        val compare = TransTest.follow(detail, LanguageCompareActivity::class.java)
        assertEquals(2, rowCount(compare.binding.rvLanguage))
        tap(detail.binding.ivDel)
        waitUntil("detail closed") { detail.isFinishing }
        waitUntil("grid reloaded") { grid.binding.tvEmpty.visibility == View.VISIBLE }
    }
}
