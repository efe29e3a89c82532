/*
 * Marks two words and two dialogues as collected directly through the DAOs, then opens
 * MyCollectionActivity and checks its two ViewPager pages. Each row shows the stored texts.
 * Tapping a speaker plays that row's pronunciation and stops the one before. Tapping the collect
 * icon removes the entry from the database. When nothing is collected, both pages show their empty
 * view.
 */
package com.zaltabex.module_host

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.module_host.Host.row
import com.zaltabex.module_host.activity.MyCollectionActivity
import com.zaltabex.module_host.adapter.MainAdapter
import com.zaltabex.module_host.db.MyDateBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My collections, words and dialogues. */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    @Before
    fun setUp() = Host.setUp()

    /**
     * Reaches a page's view through the MainAdapter's fragment, so the activity must be set up and
     * the looper idled before this is called.
     */
    private fun page(activity: MyCollectionActivity, index: Int): View =
        (activity.findViewById<ViewPager>(R.id.viewPager).adapter as MainAdapter).getItem(index).requireView()

    @Test
    fun collectedWordsAndDialoguesPlayAndUncollect() {
        val db = MyDateBase.getInstance()
        // The first two words of the category are marked and written back, so the word page has
        // exactly these two to list.
        val words = db.wordDao.queryForCategory("常用词汇").take(2).onEach { it.isCollect = 1 }
        db.wordDao.updateCollect(*words.toTypedArray())
        val talks = db.dialogueDao.queryForCategory("日常对话").take(2).onEach { it.isCollect = 1 }
        db.dialogueDao.updateCollect(*talks.toTypedArray())

        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        // Lets the pages load from the database before they are read.
        Host.idle()
        val wordRows = page(activity, 0).findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(2, wordRows.adapter!!.itemCount)
        assertEquals("하나", wordRows.row(0).findViewById<TextView>(R.id.tv_kor).text.toString())
        assertEquals("一", wordRows.row(0).findViewById<TextView>(R.id.tv_zh).text.toString())
        // Playing the second word must also mark its speaker as selected.
        wordRows.row(1).findViewById<View>(R.id.iv_voice).performClick()
        Host.idle()
        assertTrue(Host.playing(words[1].pronunciation))
        assertTrue(wordRows.row(1).findViewById<View>(R.id.iv_voice).isSelected)
        // another word stops the first
        wordRows.row(0).findViewById<View>(R.id.iv_voice).performClick()
        Host.idle()
        assertTrue(Host.playing(words[0].pronunciation))
        assertFalse(Host.playing(words[1].pronunciation))
        // Uncollecting the first word leaves only the second, whose text is "二".
        wordRows.row(0).findViewById<View>(R.id.iv_collection).performClick()
        Host.idle()
        assertEquals(listOf("二"), db.wordDao.queryForCollect().map { it.text })

        // The second tab moves the pager to page 1 and shows its underline.
        activity.findViewById<View>(R.id.ll_tab2).performClick()
        Host.idle()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.line2).visibility)
        val talkPage = page(activity, 1)
        val talkRows = talkPage.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals("안녕하세요, 만나서 반갑습니다.", talkRows.row(0).findViewById<TextView>(R.id.tv_kor).text.toString())
        // Playing row 0 and then row 1 leaves only row 1's sound started.
        for (row in 0..1) {
            talkRows.row(row).findViewById<View>(R.id.iv_voice).performClick()
            Host.idle()
        }
        assertTrue(Host.playing(talks[1].pronunciation))
        assertFalse(Host.playing(talks[0].pronunciation))
        // Row 0 is tapped twice: after the first tap, the remaining dialogue moves up to row 0, so
        // both entries end up uncollected.
        repeat(2) {
            talkRows.row(0).findViewById<View>(R.id.iv_collection).performClick()
            Host.idle()
        }
        assertTrue(db.dialogueDao.queryForCollect().isEmpty())
        // With nothing left, the page falls back to its empty view.
        assertEquals(View.VISIBLE, talkPage.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun noCollectionsShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        Host.idle()
        for (index in 0..1) {
            assertEquals(View.VISIBLE, page(activity, index).findViewById<View>(R.id.tv_empty).visibility)
        }
    }
}
