/*
 * Covers the photo history screens, using pictures saved through PhotoTranslateTest's helpers.
 * gridAndDetail saves two, deletes one from the grid in edit mode, then works the other's detail
 * until deleting it empties the grid. The second test captures the result, compare and detail
 * Intents, clears the static fields those screens keep, and reopens each screen from its Intent
 * alone.
 */
package com.example.module_yd_translate

import com.zaltabex.waitUntil
import android.view.View
import com.example.module_yd_translate.TransTest.rowCount
import com.example.module_yd_translate.TransTest.tap
import com.example.module_yd_translate.databinding.ItemTransPicHistoryTrBinding
import com.example.module_yd_translate.ui.activity.LanguageCompareActivity
import com.example.module_yd_translate.ui.activity.PicTransHisDetailActivity
import com.example.module_yd_translate.ui.activity.TakepictureResultActivity
import com.example.module_yd_translate.ui.activity.TransPicHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.Color

/** The photo history grid (edit, select, delete) and its detail (tabs, compare, delete). */
@RunWith(RobolectricTestRunner::class)
class PhotoHistoryTest {
    @Before
    fun setUp() = TransTest.setUp()

    @After
    fun tearDown() = TransTest.tearDown()

    @Test
    fun gridAndDetail() {
        val first = PhotoTranslateTest.shutter(PhotoTranslateTest.camera())
        // A kept result gets an id above zero; while the value or its id is still null, the elvis
        // gives 0 and the wait goes on.
        waitUntil("first kept") { first.model.ldaPicTransResult.value?.id ?: 0 > 0 }
        // The second picture comes from a 200 by 300 yellow gallery pick rather than the shutter,
        // so the grid should hold two cells.
        val second = PhotoTranslateTest.pick(PhotoTranslateTest.camera(), 200, 300, Color.YELLOW)
        waitUntil("second kept") { second.model.ldaPicTransResult.value?.id ?: 0 > 0 }

        tap(second.binding.ivHistory)
        val grid = TransTest.follow(second, TransPicHistoryActivity::class.java)
        waitUntil("two cells") { rowCount(grid.binding.rvHistory) == 2 }

        tap(grid.binding.tvEdit)
        // In edit mode the tap goes to the second cell's flSelect view, chosen by the lambda, so
        // the cell is selected for the delete-all button instead of opened.
        TransTest.tapRow(grid.binding.rvHistory, 1) { ItemTransPicHistoryTrBinding.bind(it).flSelect }
        tap(grid.binding.ivDelAll)
        waitUntil("one cell") { rowCount(grid.binding.rvHistory) == 1 }

        TransTest.tapRow(grid.binding.rvHistory, 0)
        val detail = TransTest.follow(grid, PicTransHisDetailActivity::class.java)
        // The detail opens with the translated tab selected; tapping the origin text moves the
        // selection there.
        assertEquals(true, detail.binding.tvTransContent.isSelected)
        tap(detail.binding.tvOriginContent)
        assertEquals(true, detail.binding.tvOriginContent.isSelected)
        tap(detail.binding.ivCompare)
        val compare = TransTest.follow(detail, LanguageCompareActivity::class.java)
        assertEquals(2, rowCount(compare.binding.rvLanguage))
        tap(detail.binding.ivDel)
        waitUntil("detail closed") { detail.isFinishing }
        // Deleting the only remaining item from its detail finishes the detail, and the grid
        // reloads to zero cells and shows its empty text.
        waitUntil("grid reloaded") { grid.binding.tvEmpty.visibility == View.VISIBLE }
    }

    @Test
    fun photoScreensOpenedAgainAfterTheProcessDied() {
        val result = PhotoTranslateTest.shutter(PhotoTranslateTest.camera())
        waitUntil("kept") { result.model.ldaPicTransResult.value?.id ?: 0 > 0 }
        tap(result.binding.ivCompare)
        // nextStartedActivity takes the compare Intent without launching it, so that Intent can be
        // reopened later after the statics are cleared.
        val compare = shadowOf(result).nextStartedActivity
        tap(result.binding.ivHistory)
        val grid = TransTest.follow(result, TransPicHistoryActivity::class.java)
        waitUntil("one cell") { rowCount(grid.binding.rvHistory) == 1 }
        TransTest.tapRow(grid.binding.rvHistory, 0)
        val detail = shadowOf(grid).nextStartedActivity

        // the process dies in the background: the static fields are gone, the Intents are kept
        TransTest.forget(TakepictureResultActivity::class.java, "sTransConfig")
        TransTest.forget(LanguageCompareActivity::class.java, "sPicTransResultBean")
        TransTest.forget(PicTransHisDetailActivity::class.java, "sPicTransResultBean")
        // Each screen reopens from its earlier Intent after its static copy was cleared, so
        // matching content shows the Intent alone carries the data.
        val result2 = TransTest.open(TakepictureResultActivity::class.java, TransTest.reborn(result.intent))
        assertEquals(result.binding.tvLangTo.text, result2.binding.tvLangTo.text)
        val compare2 = TransTest.open(LanguageCompareActivity::class.java, TransTest.reborn(compare))
        assertEquals(2, rowCount(compare2.binding.rvLanguage))
        val detail2 = TransTest.open(PicTransHisDetailActivity::class.java, TransTest.reborn(detail))
        assertEquals(true, detail2.binding.tvTransContent.isSelected)
    }
}
